/*
 * Relays each shared audio state to onAudioState along with this chat's flag and holder.
 */
package app.core

import com.ixnevia.zigap.model.chat.Chat
import kotlinx.coroutines.flow.collectLatest

suspend fun ChatItemViewHolder.ChatPersistenceJob(flag: BoolRef, holder: GenderHolder, chat: Chat) {
    FlowWrapper(AudioStateHolder.audioStateFlow, 10)
        .collectLatest { state ->
            onAudioState(state, flag, holder, chat)
        }
}
