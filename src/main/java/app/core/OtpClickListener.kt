package app.core

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.chat.ChatType
import com.ixnevia.zigap.model.chat.FeedbackStatus

/**
 * The buttons of a one-time-code row, by kind: 0 copies the message, 1 ends the step (the code can
 * no longer be confirmed, as when it expires), 2 and 3 like and dislike it, 4 plays its voice.
 */
class OtpClickListener(private val holder: BotMessageViewHolder2, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val position = holder.bindingAdapterPosition
        if (position == -1) return
        val adapter = holder.adapter
        val chat = adapter.getChats()[position] as Chat
        when (kind) {
            0 -> {
                val context = view.context
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText(context.getText(R.string.clipboard_label), holder.messageText.text))
                Toast.makeText(context, R.string.copied, Toast.LENGTH_SHORT).show()
            }
            1 -> {
                chat.isLiveMessage = false
                holder.countDownTimer?.cancel()
                adapter.notifyItemChanged(position)
            }
            2 -> adapter.itemListener?.invoke(chat, position, ChatType.Text, FeedbackStatus.Like)
            3 -> adapter.itemListener?.invoke(chat, position, ChatType.Text, FeedbackStatus.DisLike)
            else -> chat.voices?.takeIf { it.isNotEmpty() }?.let { adapter.playVoiceList(position, it) }
        }
    }
}
