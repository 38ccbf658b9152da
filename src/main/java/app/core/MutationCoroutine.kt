/*
 * Runs an action under the holder's mutex after claiming its current-request slot by priority. A
 * request of equal or higher priority cancels the previous request's job and takes over, and a
 * lower one is rejected with CancellationException.
 */
package app.core

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class MutationCoroutine(
    private val inputSource: InputSource,
    private val holder: MutationHolder,
    private val action: suspend () -> Any?,
) {

    suspend fun invokeSuspend(scope: CoroutineScope): Any? {
            val job = scope.coroutineContext[Job]!!
            val request = MutationRequest(inputSource, job)
            val slot: AtomicReference<MutationRequest?> = holder.currentRequest

            while (true) {
                val previous = slot.get()
                if (previous == null || request.priority >= previous.priority) {
                    // A failed compareAndSet means another request changed the slot, so the loop
                    // re-reads the slot and compares again.
                    if (slot.compareAndSet(previous, request)) {
                        previous?.job?.cancel(null)
                        break
                    }
                    continue
                }
                throw CancellationException("Current mutation had a higher priority")
            }

            val mutex = holder.mutex
            mutex.lock(null)
            try {
                try {
                    return action()
                } finally {
                    // The slot is cleared only while it still holds this request; a newer request
                    // that replaced it is left in place.
                    while (!slot.compareAndSet(request, null)) {
                        if (slot.get() !== request) break
                    }
                }
            } finally {
                mutex.unlock(null)
            }
        }
}
