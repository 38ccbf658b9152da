/*
 * Coroutine body that emits an ErrorState into the client's event flow.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class SseErrorReporter2(
    private val source: SseClient,
    private val cause: Throwable?,
    private val response: Response2?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If cause and response are both null, the message becomes "SSE Error: null".
        val cause = cause ?: Exception("SSE Error: " + (response?.code ?: null))
        source.eventFlow.emit(ErrorState(cause))
    }
}
