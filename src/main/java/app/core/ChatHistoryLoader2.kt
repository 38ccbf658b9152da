package app.core

import com.ixnevia.zigap.model.chat.SseHistoryResponse
import io.sentry.android.core.r

/**
 * Parses chat history data and emits the resulting state.
 *
 * @param chatRepository The SseClient that parses the data and holds the event flow.
 * @param historyCache   Holder of the ids of the loaded messages.
 * @param responseBody   The raw history data.
 */
suspend fun ChatHistoryLoader2(
    chatRepository: SseClient,
    historyCache: SseStreamListener,
    responseBody: String,
    sourceLabel: String
) {
    // Every emission below, Success, ContactIdle or Failure, goes to this one flow.
    val channel = chatRepository.eventFlow
    try {
        val parsedChatList = chatRepository.parseChatHistory(responseBody)
        // An empty list emits ContactIdle and returns before any id is recorded.
        if (parsedChatList.isEmpty()) {
            // A valid but empty list still updates the UI.
            r.t(chatRepository.logTag, "[HISTORY API] Successfully parsed an empty chat list.")
            channel.emit(ContactIdle)
            return
        }

        // Record each message id together with its type.
        parsedChatList.forEach { chat ->
            val messageId = chat.id.toString()
            // Ids are recorded before the success emission, so the tracker already holds them when
            // collectors see the list.
            historyCache.messageIds.add(messageId)
            chatRepository.appendTraceChunk(messageId, chat.type ?: "HISTORY")
        }
        // Send the parsed history to the UI.
        channel.emit(SuccessState(SseHistoryResponse(parsedChatList, false)))
    } catch (exception: Exception) {
        r.c(chatRepository.logTag, "[HISTORY API] Data: $responseBody")
        val customError = Exception(
            "Invalid history data from server.",
            exception
        )
        channel.emit(ErrorState(customError))
    }
}

/** One "GetUserChatHistory" event of the history stream, parsed and handed on. */
class ChatHistoryLoader2(
    completion: Any?,
    private val listener: SseStreamListener,
    private val client: SseClient,
    private val data: String,
    private val label: String?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = ChatHistoryLoader2(client, listener, data, label ?: "")
}
