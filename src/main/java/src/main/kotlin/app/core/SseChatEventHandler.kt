package app.core

import com.ixnevia.zigap.model.chat.SseChatResponse

internal suspend fun SseClient.handleSseEvent(
    event: String,
    chunk: String,
    streamState: SseStreamState,
    chatId: String
) {
    val tag = this.tag
    // Trimmed only for marker checks; the untrimmed chunk is what gets parsed.
    val lastPiece = chunk.trim()
    when {
        // Completion finishes the last parsed chat; nothing is sent if none arrived.
        lastPiece == "[DONE]" || event == "done" || lastPiece.contains("completed") -> {
            streamState.pendingChat?.let {
                it.isFinished = true
                it.responseType = "Image"
                eventFlow.send(Resource.Success(SseChatResponse(it, false)))
            }
        }
        // Status, keep-alive and blank chunks are dropped without emitting.
        event == "ConnectionStatus" || lastPiece.contains("connected") ||
            lastPiece.contains("PING") || lastPiece.isBlank() ||
            lastPiece.contains("[NOT FOUND]") -> {
        }
        else -> {
            // Unparseable chunks are skipped; a blank clientRequestId falls back to chatId.
            parseChat(chunk)?.let { chat ->
                if (chat.clientRequestId.isNullOrBlank()) {
                    chat.clientRequestId = chatId
                }
                chat.responseType = "Image"
                streamState.pendingChat = chat
                eventFlow.send(Resource.Success(SseChatResponse(chat, false)))
            }
        }
    }
}
