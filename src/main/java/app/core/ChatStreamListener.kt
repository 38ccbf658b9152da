package app.core

import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.chat.SseChatResponse
import kotlinx.coroutines.runBlocking
import okhttp3.Response

/**
 * Listens to one question's answer stream. Each event is a Chat (the answer so far), handed on in
 * order on the client's event flow; "[DONE]" ends the answer with the "DONE" marker chat, and a
 * failure is handed on as an error. Heartbeats and blank events are dropped.
 */
class ChatStreamListener(
    private val owner: SseClient,
    private val messageId: String,
    private val streamTag: String
) : EventSourceListener() {

    private fun send(state: Any) {
        runBlocking { owner.eventFlow.emit(state) }
    }

    override fun onEvent(eventSource: EventSource, type: String?, data: String) {
        val piece = data.trim()
        when {
            piece == "[DONE]" || type == "done" -> {
                SseClient.endTrace(messageId, null)
                send(SuccessState(SseChatResponse(Chat(id = "DONE", finished = true, isAssistant = true), false)))
            }
            type == "heartbeat" || piece.startsWith("PING") || piece.isEmpty() -> {}
            else -> {
                val chat = SseClient.parseChat(owner, data) ?: return
                if (chat.clientRequestId.isNullOrBlank()) chat.clientRequestId = messageId
                SseClient.appendTraceChunk(owner, messageId, data)
                send(SuccessState(SseChatResponse(chat, false)))
            }
        }
    }

    override fun onClosed(eventSource: EventSource) {
        owner.cancelStream(streamTag)
    }

    override fun onFailure(eventSource: EventSource, error: Throwable?, response: Response?) {
        owner.cancelStream(streamTag)
        SseClient.endTrace(messageId, error)
        send(ErrorState(error ?: Exception("Chat stream failed: ${response?.code}")))
    }
}
