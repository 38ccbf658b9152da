package app.core

/**
 * A null response still produces a message, with "null" in place of both the message and the code.
 */
suspend fun sseErrorReporter(manager: SseClient, error: Throwable?, response: ApiResponse?) {
    // Without a cause, build one from the response's message and status code
    manager.events.send(Failure(error ?: Exception("SSE Error: ${response?.message} (Code: ${response?.code})")))
}
