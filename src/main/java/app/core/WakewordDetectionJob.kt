/*
 * Loads the wake-word model and runs capture in the caller's scope, then resets the detector
 * whether capture ends, fails or is cancelled.
 */
package app.core

import android.content.res.AssetManager
import kotlinx.coroutines.CoroutineScope

class WakewordDetectionJob(
    private val assetManager: AssetManager
) {
    suspend fun CoroutineScope.run() {
        try {
            WakeWordDetector.loadModel(assetManager)
            WakeWordDetector.runCapture(this)
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine still stops.
            if (e is kotlinx.coroutines.CancellationException) throw e
            io.sentry.android.core.r.d("wakeword", "Error in detection job: ${e.message}", e)
        } finally {
            WakeWordDetector.reset()
        }
    }
}
