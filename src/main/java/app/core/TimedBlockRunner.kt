package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

suspend fun CoroutineScope.TimedBlockRunner(
    lock: DecayFunction,
    timeoutMs: Int,
    block: suspend () -> Unit
) {
    val currentRunner = this.coroutineContext[Job] ?: throw IllegalStateException(
        "Internal error. coroutineScope should've created a job."
    )

    // If the guard is not acquired within timeoutMs, the block is skipped silently instead of
    // failing.
    if (!(lock.guard as RunGuard).acquire(timeoutMs, currentRunner)) return

    // The finally step releases the guard even when the block throws or is cancelled.
    try {
        block()
    } finally {
        (lock.guard as RunGuard).release(currentRunner)
    }
}
