/*
 * Stops the shared wake-word listener job and clears its reference while holding the detector
 * mutex.
 */
package app.core

import app.core.WakeWordDetector.detectorMutex
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.sync.withLock

class CodeClearer {
    suspend fun clear() {
        // The lock keeps other mutex holders from changing the listener between the cancel and the
        // reset.
        detectorMutex.withLock {
            val listener = WakeWordDetector.listener
            if (listener?.isActive == true) {
                WakeWordDetector.listener?.cancelAndJoin()
            }
            WakeWordDetector.listener = null
        }
    }
}
