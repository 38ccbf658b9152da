/*
 * Waits for job when one is given, then blinks progress between 1 and 0 every 500 ms until
 * cancelled, leaving it at 0.
 */
package app.core

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

suspend fun ProgressPulseLoop(job: Job?, localStore: LocalStore) {
    if (job != null) awaitJob(job)
    try {
        while (true) {
            localStore.state.setProgress(1.0f)
            delay(500L)
            localStore.state.setProgress(0.0f)
            delay(500L)
        }
    } finally {
        localStore.state.setProgress(0.0f)
    }
}
