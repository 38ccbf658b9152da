/*
 * Runs a block under a mutex after claiming a shared ticket: a caller with equal or higher
 * priority replaces and cancels the current one, and a lower one is refused.
 */
package app.core

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

suspend fun CoroutineScope.PrioritizedMutation(
    priority: InputSource,
    mutatorState: MutationState,
    mutationBlock: suspend () -> Any?
): Any? {
    // The !! throws if the context has no Job.
    val ticket = MutationTicket(priority, coroutineContext[Job]!!)

    val ticketRef = mutatorState.ticketRef
    val mutex = mutatorState.mutex
    while (true) {
        val current = ticketRef.get()
        if (current == null || ticket.priority >= current.priority) {
            if (ticketRef.compareAndSet(current, ticket)) {
                // Cancel the replaced mutation, then wait for the lock.
                current?.job?.cancel()
                mutex.lock()
                break
            }
        } else {
            throw CancellationException("Current mutation had a higher priority")
        }
    }
    try {
        return mutationBlock.invoke()
    } finally {
        while (true) {
            // Clears the slot only if it still holds this ticket, and leaves a newer ticket in
            // place.
            if (ticketRef.compareAndSet(ticket, null) || ticketRef.get() !== ticket) {
                break
            }
        }
        mutex.unlock()
    }
}
