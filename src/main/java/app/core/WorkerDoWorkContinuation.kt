/*
 * Throws IllegalStateException on every call; the Nothing return type means callers never resume
 * after it.
 */
package app.core

import androidx.work.CoroutineWorker

suspend fun workerDoWork(deferred: ResultFuture, worker: CoroutineWorker): Nothing {
    throw IllegalStateException("Not implemented")
}
