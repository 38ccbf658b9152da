/*
 * Starts loading the detector at most once at a time. The shared mutex guards the listener job, so
 * a still-active load is left running. Otherwise a new DetectorLoadCoroutine job is launched and
 * stored as the listener.
 */
package app.core

import app.core.IY
import kotlinx.coroutines.Job as Qx0
import android.content.res.AssetManager

suspend fun AssetLoadLambda(scope: CoroutineScope2, manager: AssetManager) {
    val mutex = WakeWordDetector.detectorMutex
    mutex.lock(null)
    try {
        val current: Qx0? = WakeWordDetector.listener
        if (current != null && current.isActive) {
            return
        }
        val pending: Qx0? = WakeWordDetector.listener
        pending?.join()
        val detector = WakeWordDetector.INSTANCE
        WakeWordDetector.listener = AppUtils.startCoroutine(
            scope,
            IY.b,
            null,
            DetectorLoadCoroutine(manager),
            2,
        )
    } finally {
        // The finally block also releases the mutex on the early return.
        mutex.unlock(null)
    }
}
