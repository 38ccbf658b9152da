/*
 * Emits a Failure on the client's event flow. It uses the given error, or, when that is null, an
 * exception built from the response fields.
 */
package app.core

import app.core.du1

class SseErrorEmitJob(
    val sseClient: SseClient,
    val error: Throwable?,
    val response: du1?
) {

    suspend fun invoke() {
        val eventFlow = sseClient.eventFlow
        val failure = Failure(error ?: Exception("SSE Error: ${response?.c} (Code: ${response?.d})"))
        eventFlow.a(failure)
    }
}
