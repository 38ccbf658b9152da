/*
 * Emits a success state into the view model's chat state flow, wrapping a message-sent event that
 * carries the chat id converted to a string.
 */
package app.core

import app.core.UiState.Success
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.sse.response.request.SseMessageSent
import com.ixnevia.zigap.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope

class ChatMessageSentCoroutine(
    private val model: MainViewModel,
    private val chat: Chat
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        model._c2cChatStateFlow.emit(
            Success(SseMessageSent(chat.id.toString()))
        )
    }
}
