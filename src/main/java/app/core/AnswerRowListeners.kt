package app.core

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.chat.ChatType
import com.ixnevia.zigap.model.chat.FeedbackStatus

/**
 * An edited question is asked again: blank text is not sent; otherwise the row leaves edit mode and
 * the chat screen sends the text.
 */
fun sendEditedQuestion(adapter: VoicePlaybackAdapter, text: String) {
    val question = text.trim()
    if (question.isEmpty()) return
    val chatAdapter = adapter as? ChatAdapter2 ?: return
    chatAdapter.clearEditingChat()
    chatAdapter.ownerFragment?.sendChatClick(question)
}

/** Copies a row's text; empty text copies nothing. */
fun copyRowText(context: Context, text: CharSequence) {
    if (text.isEmpty()) return
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(context.getText(R.string.clipboard_label), text))
    Toast.makeText(context, context.getString(R.string.copied), Toast.LENGTH_SHORT).show()
}

/**
 * An answer's feedback: the chosen button is marked and the adapter's feedback listener gets the
 * chat, its position, its type and the status.
 */
private fun sendFeedback(adapter: VoicePlaybackAdapter, chat: Chat, position: Int, status: FeedbackStatus) {
    adapter.itemListener?.invoke(chat, position, ChatType.Text, status)
}

/**
 * Posted by an assistant row (ChatMessageViewHolder2): kind 0, at the end of the memory notice's 15
 * seconds, rebinds the row so the notice shows; kind 1 focuses the edit box with the keyboard, the
 * cursor after the text. Posted by the wake-word sheet's image row (ChatAdapter, a LoadingImageViewHolder):
 * asks for the image being made.
 */
class HolderRunnable private constructor(private val row: RecyclerView.ViewHolder, private val kind: Int, private val chat: Chat?) : Runnable {
    constructor(holder: ChatMessageViewHolder2, kind: Int) : this(holder as RecyclerView.ViewHolder, kind, null)

    constructor(holder: LoadingImageViewHolder, kind: Int, chat: Chat) : this(holder as RecyclerView.ViewHolder, kind, chat)

    override fun run() {
        if (row is LoadingImageViewHolder) {
            row.bind(chat!!)
            return
        }
        val holder = row as ChatMessageViewHolder2
        if (kind == 0) {
            val position = holder.bindingAdapterPosition
            if (position != -1) holder.adapter.notifyItemChanged(position)
            return
        }
        val edit = holder.binding.etEditContent
        edit.requestFocus()
        (holder.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(edit, 1)
        edit.setSelection(edit.text?.length ?: 0)
    }
}

/**
 * The buttons of the answer rows. An assistant row (ChatMessageViewHolder2): 0 dislike, 1 like,
 * 2 saves its edit. A product row (ChatItemHolder): 0 copies its text, 1 asks for the answer again.
 */
class ChatItemClickListener private constructor(
    private val holder: Any,
    private val chat: Chat?,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {
    constructor(holder: ChatMessageViewHolder2, chat: Chat, position: Int, kind: Int) : this(holder as Any, chat, position, kind)

    constructor(holder: ChatItemHolder, kind: Int) : this(holder as Any, null, -1, kind)

    override fun onClick(view: View?) {
        when (val row = holder) {
            is ChatMessageViewHolder2 -> when (kind) {
                0 -> {
                    row.binding.dislikeFeedback.setBackgroundResource(R.drawable.shape_dislike_orange)
                    row.binding.likeFeedback.setBackgroundResource(R.drawable.shape_like)
                    sendFeedback(row.adapter, chat!!, position, FeedbackStatus.DisLike)
                }
                1 -> {
                    row.binding.likeFeedback.setBackgroundResource(R.drawable.shape_like_orange)
                    row.binding.dislikeFeedback.setBackgroundResource(R.drawable.shape_dislike)
                    sendFeedback(row.adapter, chat!!, position, FeedbackStatus.Like)
                }
                else -> sendEditedQuestion(row.adapter, row.binding.etEditContent.text?.toString().orEmpty())
            }
            is ChatItemHolder -> {
                if (kind == 0) {
                    copyRowText(row.activity, row.views.botText.text)
                } else {
                    regenerate(row.adapter, row.bindingAdapterPosition)
                }
            }
        }
    }
}

/** Asks the answer at the position again, through the adapter's regenerate listener. */
fun regenerate(adapter: VoicePlaybackAdapter, position: Int) {
    if (position == -1) return
    val chat = adapter.getChats()[position] as Chat
    adapter.progressListener?.invoke(chat, position)
}

/** An assistant row's reload button (kind 2): the answer is asked again. */
class PositionClickListener(private val position: Int, private val kind: Int, private val holder: ChatMessageViewHolder2) : View.OnClickListener {
    override fun onClick(view: View?) {
        regenerate(holder.adapter, holder.bindingAdapterPosition.takeIf { it != -1 } ?: position)
    }
}

/**
 * The like/dislike buttons of a promoted answer (ChatItemViewHolder, one pair per kind of promotion:
 * 0, 2, 4, 6 like; 1, 3, 5, 7 dislike): the tapped button is marked and the adapter's feedback
 * listener gets the chat as a PROMOTE answer.
 */
class ChatFeedbackClickListener(
    private val holder: ChatItemViewHolder,
    private val chat: Chat,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val like = kind % 2 == 0
        view.setBackgroundResource(if (like) R.drawable.shape_like_orange else R.drawable.shape_dislike_orange)
        holder.baseAdapter.itemListener?.invoke(chat, position, ChatType.PROMOTE, if (like) FeedbackStatus.Like else FeedbackStatus.DisLike)
    }
}
