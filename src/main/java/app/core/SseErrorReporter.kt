package app.core

/**
 * A null response still produces a message, with "null" in place of both the message and the code.
 */
suspend fun sseErrorReporter(manager: SseClient, error: Throwable?, response: okhttp3.Response?) {
    // Without a cause, build one from the response's message and status code
    manager.eventFlow.emit(ErrorState(error ?: Exception("SSE Error: ${response?.message} (Code: ${response?.code})")))
}

/** A failed chat stream: its error is handed on. */
class SseErrorReporter(
    private val client: SseClient,
    private val error: Throwable?,
    private val response: okhttp3.Response?,
    completion: Any?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = sseErrorReporter(client, error, response)
}
