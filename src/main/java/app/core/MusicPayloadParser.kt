/*
 * Parses the JSON of one music event into an assistant chat, records it as the stream's pending
 * message and emits it on the client's event flow. MusicPayloadParser is a suspend function object
 * that forwards to parseMusicPayload with the listener, client, data and id it captured.
 */
package app.core

import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.chat.MusicDataPayload
import io.sentry.android.core.r as SentryLogcatAdapter

suspend fun SseClient.parseMusicPayload(
    streamState: SseStreamListener,
    json: String,
    baseId: String
) {
    // Saved so that any exception below puts the pending message back as it was.
    val previousMessage = streamState.pendingMessage
    try {
        val payloadDto = gson.fromJson(json, MusicDataPayload::class.java)
        // When Gson returns null, or the payload has no content, the event is only logged and
        // nothing is emitted.
        if (payloadDto?.content != null) {
            val chat = Chat(
                id = baseId + "_music",
                isAssistant = true,
                responseType = "Music",
                musicInfo = payloadDto.copy(type = 1)
            )

            // The chat id is the base id with "_music" appended. It becomes the pending message
            // before the trace chunk is appended and the chat is emitted.
            streamState.pendingMessage = chat.id.toString()
            appendTraceChunk(chat.id.toString(), "Music")
            eventFlow.emit(SuccessState(chat))
        } else {
            SentryLogcatAdapter.t(logTag, "[MUSIC API] Parsed music payload, but 'content' was null. Data: $json")
        }
    } catch (e: Exception) {
        streamState.pendingMessage = previousMessage
        // Cancellation is rethrown after the state is restored, so the coroutine still stops.
        // Other exceptions are logged and swallowed.
        if (e is kotlinx.coroutines.CancellationException) throw e
        SentryLogcatAdapter.d(logTag, "[MUSIC API] Failed to parse MusicDataPayload JSON: $json", e)
    }
}

/** One event of the music stream, parsed and handed on as the chat that plays it. */
class MusicPayloadParser(
    completion: Any?,
    private val listener: SseStreamListener,
    private val client: SseClient,
    private val data: String,
    private val baseId: String
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = client.parseMusicPayload(listener, data, baseId)
}
