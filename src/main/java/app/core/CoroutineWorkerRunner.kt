/*
 * Runs the worker's doWork, passing its result to f.j or any thrown Throwable to f.k.
 */
package app.core

import androidx.work.CoroutineWorker

class CoroutineWorkerRunner(
    private val worker: CoroutineWorker,
) {
    suspend fun run() {
        try {
            val doWork = worker.doWork()
            worker.f.j(doWork)
        } catch (e: Throwable) {
            worker.f.k(e)
        }
    }
}
