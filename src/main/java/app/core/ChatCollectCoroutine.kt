/*
 * Collects chat events from the shared ChatEventSources event source, wrapped in an
 * EventSourceFlow, and passes them to a ChatAudioUpdateHandler bound to this chat and fragment.
 */
package app.core

import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.ui.main.chat.ChatFragment
import kotlinx.coroutines.CoroutineScope

class ChatCollectCoroutine(
    val chat: Chat,
    val fragment: ChatFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FlowUtils.collectWithTransform(
            EventSourceFlow(
                ChatEventSources.eventSource, 3
            ), ChatAudioUpdateHandler(chat, fragment)
        )
    }
}
