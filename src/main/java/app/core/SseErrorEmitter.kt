/*
 * Sends a Failure to the listener's eventFlow, building an exception from the response code when
 * throwable is null.
 */
package app.core

import okhttp3.Response

suspend fun sseErrorEmitter(listener: SseListener, throwable: Throwable?, response: Response?) {
                    listener.eventFlow.send(Failure(throwable ?: Exception("SSE Error Code: ${response?.code}")))
}
