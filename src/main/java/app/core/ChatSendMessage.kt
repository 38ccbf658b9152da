/*
 * Sends a user's chat message as a streaming chat request and keeps the view model's chat and
 * session-list state in step. With no positive session id and no history being viewed, it stores
 * the request as pending, shows the message as sending, asks for the context to be cleared and
 * returns. Otherwise it checks the network, emits Loading and then the user's chat, updates or
 * adds the session entry, and builds the stream payload. It then starts the stream and runs the
 * sent-message coroutine on the main dispatcher. An exception from either step is emitted as an
 * ErrorState.
 */
package app.core

import com.ixnevia.zigap.model.filesearch.AttachmentPreview

import android.text.format.DateFormat
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.chat.Contact
import com.ixnevia.zigap.model.chat.DeliverType
import com.ixnevia.zigap.model.chat.PendingTextPayload
import com.ixnevia.zigap.model.sessions.SessionDataItem
import com.ixnevia.zigap.model.sse.response.SseTextMessagePayload
import com.ixnevia.zigap.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar

suspend fun CoroutineScope.ChatSendMessage(
    viewModel: MainViewModel,
    textRequest: String,
    MessageRequest1: Boolean,
    lastChat: List<AttachmentPreview>,
    messageIndex: Int?,
    userChat: Chat,
    voiceMsgFiles: List<Long>
) {
    // This branch is taken only when there is no positive session id and history is not being
    // viewed, so a new conversation is not yet set up.
    if (viewModel.getCurrentSessionId() <= 0 && !viewModel.isViewingHistory()) {

            // The original arguments are kept on the view model, because this path returns before
            // any network or stream work.
            viewModel.pendingTextMessage = PendingTextPayload(textRequest, MessageRequest1, lastChat, messageIndex)

            userChat.deliverType = DeliverType.SENDING
            viewModel.chatStateFlow.emit(
                SuccessState(userChat)
            )
            viewModel.sendClearContextChat(false)
            return
    }

    // Only the first connection state emitted is read; when it is false the error is emitted
    // before Loading, so the chat never shows as loading.
    val isConnected = viewModel.networkChecker.connectionState().first()
    if (!isConnected) {
        viewModel.chatStateFlow.emit(ErrorState(Exception("Please check your network connection.")))
        return
    }
    viewModel.chatStateFlow.emit(Loading)

    viewModel.lastServerMessageId = userChat.id.toString()

    viewModel.lastRequestId = userChat.id.toString()
    viewModel.chatHistory?.let { history ->
        val last = history.lastOrNull()
        // This needs the last history entry to be a Contact response with more than one contact; a
        // null contacts list counts as size 0 and is skipped.
        if (last?.responseType == "Contact" && (last.contacts?.size
                ?: 0) > 1
        ) {
            last.contacts?.let { (viewModel.lastChat as MutableList<Contact>).addAll(it) }
        }
    }
    viewModel.chatStateFlow.emit(
        SuccessState(userChat)
    )
    if (viewModel.getCurrentSessionId() > 0) {
        val sessionIdDb = viewModel.getCurrentSessionId().toInt()
        val existingSessionIndex =
            viewModel.chatHistoryList.indexOfFirst { it.id == sessionIdDb }
        val calendar = Calendar.getInstance()
        val currentMillis: Long = System.currentTimeMillis()

        // Add the offset to the current time
        calendar.timeInMillis = currentMillis + AppState.lastSyncTime

        val formattedTime = (DateFormat.format("yyyy-MM-dd'T'HH:mm:ss", calendar)).toString()

        // An existing session gets a new updatedOn and moves by re-sorting, while an unknown id
        // gets a new entry at index 0 holding the request text.
        if (existingSessionIndex != -1) {
            val oldItem = viewModel.chatHistoryList[existingSessionIndex]
            val updatedItem = oldItem.copy(updatedOn = formattedTime)
            viewModel.chatHistoryList[existingSessionIndex] = updatedItem
            // Pinned sessions come first, then newer ones; comparing updatedOn as strings follows
            // time order because the format is fixed-width, for example 2024-01-09T10:00:00 sorts
            // before 2024-01-10T08:00:00.
            viewModel.chatHistoryList.sortWith(
                compareByDescending<SessionDataItem> { it.isPinned }.thenByDescending { it.updatedOn }
            )
            viewModel._chatSessionListStateFlow.value =
                SuccessState(viewModel.buildDisplayList())
            // The rename task gets the item as it was before updatedOn changed and runs
            // concurrently in this scope.
            launch {
                SessionRenameTask(viewModel, oldItem).invoke(this)
            }
        } else {
            val newItem = SessionDataItem(
                sessionIdDb,
                false,
                false,
                textRequest,
                0,
                formattedTime
            )
            viewModel.chatHistoryList.add(0, newItem)
            viewModel._chatSessionListStateFlow.value =
                SuccessState(viewModel.buildDisplayList())
        }
    }
    // The payload takes a copy of lastChat through toMutableList, so clearing lastChat right after
    // does not empty the contacts being sent.
    val sseRequest = SseTextMessagePayload(
        userChat.text ?: "",
        userChat.id.toString(),
        viewModel.lastChat.toMutableList(),
        viewModel.getCurrentSessionId(),
        viewModel.getCurrentSessionTitle(),
        MessageRequest1,
        voiceMsgFiles,
        messageIndex?.let { listOf(it) }
    )
    (viewModel.lastChat as MutableList<Contact>).clear()

    // A missing token becomes an empty string rather than null.
    val token = AppPreferences.getString("TOKEN", "") ?: ""
    try {
        viewModel.sseChatManager.startChatStream(sseRequest, token, SseEndpoints.chatUrl)
        withContext(Dispatchers.Main) {
            ChatMessageSentCoroutine(viewModel, userChat).invoke(this)
        }
    } catch (e: Exception) {
        viewModel.chatStateFlow.emit(ErrorState(e))
    }
}
