/*
 * Turns each server-sent event of an image chat stream into chat updates: content chunks are
 * parsed, tagged and kept as the pending chat, and a completion marker re-emits that pending chat
 * marked finished. The wrapper class binds one event's arguments so it can run as a suspend block.
 */
package app.core

import com.ixnevia.zigap.model.chat.SseChatResponse

internal suspend fun SseClient.handleSseEvent(
    event: String,
    chunk: String,
    streamState: SseStreamListener,
    chatId: String
) {
    val tag = this.logTag
    val lastPiece = chunk.trim()
    when {
        // Done checks run first, so an event named done ends the stream even when its data is
        // blank; without a pending chat nothing is emitted.
        lastPiece == "[DONE]" || event == "done" || lastPiece.startsWith("completed") -> {
            streamState.pendingChat?.let {
                it.finished = true
                it.responseType = "Image"
                eventFlow.emit(SuccessState(SseChatResponse(it, false)))
            }
        }
        // Status, keep-alive, blank and not-found chunks are dropped without emitting.
        event == "ConnectionStatus" || lastPiece.startsWith("connected") ||
            lastPiece.startsWith("PING") || lastPiece.isBlank() ||
            lastPiece.contains("[NOT FOUND]") -> {
        }
        else -> {
            // The untrimmed chunk is parsed; a null result is skipped, and a chat lacking a client
            // request id takes the caller's chat id.
            parseChat(chunk)?.let { chat ->
                if (chat.clientRequestId.isNullOrBlank()) {
                    chat.clientRequestId = chatId
                }
                chat.responseType = "Image"
                // The chat stored here is the one the completion branch later finishes and
                // re-emits.
                streamState.pendingChat = chat
                eventFlow.emit(SuccessState(SseChatResponse(chat, false)))
            }
        }
    }
}

/** One event of the image stream, handed on as the image answer so far. */
class SseChatEventHandler(
    private val client: SseClient,
    private val type: String?,
    private val data: String,
    private val listener: SseStreamListener,
    private val chatId: String?,
    completion: Any?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Null type and chat id are passed on as empty strings.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = client.handleSseEvent(type ?: "", data, listener, chatId ?: "")
}
