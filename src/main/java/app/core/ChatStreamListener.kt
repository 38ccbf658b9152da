package app.core

import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.chat.SseChatResponse
import kotlinx.coroutines.runBlocking
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener

/**
 * Listens to one question's answer stream. Each event is a Chat (the answer so far), handed on in
 * order on the client's event flow; "[DONE]" ends the answer with the "DONE" marker chat, and a
 * failure is handed on as an error by sseErrorReporter, as SseStreamListener hands on its own.
 * Heartbeats and blank events are dropped. A secure (card-to-card) session's answers are marked secure.
 */
open class ChatStreamListener @JvmOverloads constructor(
    private val owner: SseClient,
    private val messageId: String,
    private val streamTag: String,
    private val isSecure: Boolean = false
) : EventSourceListener() {

    private fun send(state: Any) {
        runBlocking { owner.eventFlow.emit(state) }
    }

    override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
        val piece = data.trim()
        when {
            piece == "[DONE]" || type == "done" -> {
                SseClient.endTrace(messageId, null)
                send(SuccessState(SseChatResponse(Chat(id = "DONE", finished = true, isAssistant = true), isSecure)))
            }
            type == "heartbeat" || piece.startsWith("PING") || piece.isEmpty() -> {}
            else -> {
                val chat = SseClient.parseChat(owner, data) ?: return
                if (chat.clientRequestId.isNullOrBlank()) chat.clientRequestId = messageId
                SseClient.appendTraceChunk(owner, messageId, data)
                send(SuccessState(SseChatResponse(chat, isSecure)))
            }
        }
    }

    override fun onClosed(eventSource: EventSource) {
        owner.cancelStream(streamTag)
    }

    override fun onFailure(eventSource: EventSource, error: Throwable?, response: Response?) {
        owner.cancelStream(streamTag)
        SseClient.endTrace(messageId, error)
        runBlocking { sseErrorReporter(owner, error, response) }
    }
}

/** The card-to-card (secure session) answer stream. */
class C2cChatStreamListener(owner: SseClient) : ChatStreamListener(owner, "", "C2C_CHAT_STREAM", true)

/**
 * The card-to-card (secure session) history stream: a "GetUserChatHistory" event carries the
 * session's chats, handed on as one secure history (FinancialLogMapper); a failure is handed on as an error.
 */
class C2cHistoryStreamListener(private val owner: SseClient) : EventSourceListener() {
    override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
        if (type != "GetUserChatHistory") return
        runBlocking { FinancialLogMapper(owner, data).map() }
    }

    override fun onFailure(eventSource: EventSource, error: Throwable?, response: Response?) {
        owner.cancelStream("C2C_HISTORY_STREAM")
        runBlocking { sseErrorReporter(owner, error, response) }
    }
}
