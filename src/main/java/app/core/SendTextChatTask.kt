/*
 * Runs a chat message send as a suspend block: the view model and the send's inputs are captured
 * when it is built, and are passed unchanged to ChatSendMessage on the launching scope.
 */
package app.core

import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.filesearch.AttachmentPreview
import com.ixnevia.zigap.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope

/** The body of MainViewModel.sendTextChat: shows the question and opens its answer stream. */
class SendTextChatTask(
    private val viewModel: MainViewModel,
    private val text: String,
    private val webSearch: Boolean,
    private val attachments: List<AttachmentPreview>,
    private val toolServiceId: Int?,
    private val userChat: Chat,
    private val fileIds: List<Long>,
    completion: Any?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope that the launcher gives is the receiver that ChatSendMessage runs on.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        scope.ChatSendMessage(viewModel, text, webSearch, attachments, toolServiceId, userChat, fileIds)
    }
}
