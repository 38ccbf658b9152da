package app.core

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job

/**
 * OtpResendState's finish signal: a CompletableDeferred made active (the served library's
 * CompletableDeferred is always made active) and bound to its parent by attachParent.
 */
class SignalJob(active: Boolean) {
    private var signal = CompletableDeferred<Unit>()

    fun attachParent(parent: Job?) {
        signal = CompletableDeferred(parent)
    }

    /** Waits until the signal is completed. */
    suspend fun awaitCompletion() = signal.await()
}
