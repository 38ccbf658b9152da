/*
 * Runs a chat row's tap action: it either selects the chat's voice and refreshes the row, or
 * starts voice playback through whichever adapter type owns the row.
 */
package app.core

import androidx.recyclerview.widget.RecyclerView
import com.ixnevia.zigap.adapter.ChatAdapter
import com.ixnevia.zigap.adapter.WakeWordAdapter
import com.ixnevia.zigap.model.chat.Chat
import kotlin.jvm.internal.Lambda

class ChatAction(
    val owner: ChatViewHolder,
    val chat: Chat,
    val kind: Int
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        // For kind 0, nothing happens if the holder is no longer bound or the owning adapter's
        // typingActive is false. ChatAdapter is tried first. If the adapter is a ChatAdapter with
        // typing inactive, the WakeWordAdapter cast then fails and nothing happens.
        if (kind == 0) {
            val h = owner
            if (h.bindingAdapterPosition() != RecyclerView.NO_POSITION) {
                val adapter = h.adapter
                val as2 = adapter as? ChatAdapter
                if (as2 != null && as2.typingActive) {
                    VoicePlaybackAdapter.selectChatVoice(h, chat)
                    as2.notifyItemChanged(h.bindingAdapterPosition())
                } else {
                    val as1 = adapter as? WakeWordAdapter
                    if (as1 != null && as1.typingActive) {
                        VoicePlaybackAdapter.selectChatVoice(h, chat)
                        as1.notifyItemChanged(h.bindingAdapterPosition())
                    }
                }
            }
        } else {
            val h = owner
            // Both casts run, but at most one can succeed, so only the matching adapter plays the
            // voice.
            val as2 = h.adapter as? ChatAdapter
            as2?.playVoiceFor(chat)
            val as1 = h.adapter as? WakeWordAdapter
            as1?.playChatVoice(chat)
        }
    }
}
