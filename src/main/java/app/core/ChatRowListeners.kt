package app.core

import android.view.View
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.chat.ChatType
import com.ixnevia.zigap.model.chat.FeedbackStatus

/*
 * The buttons of the chat's answer rows that the rows name and no file holds, written from the rows
 * that set them and from their siblings (AnswerRowListeners.kt, ChatActionListener).
 */

/** The voice row's reload button: the answer is asked again. */
class PositionClickDispatcher(private val position: Int, private val kind: Int, private val holder: ChatVoiceViewHolder) : View.OnClickListener {
    override fun onClick(view: View?) {
        regenerate(holder.baseAdapter, holder.bindingAdapterPosition.takeIf { it != -1 } ?: position)
    }
}

/** The image row's reload button: the answer is asked again. */
class ReloadClickListener(private val position: Int, private val kind: Int, private val holder: VoiceChatViewHolder3) : View.OnClickListener {
    override fun onClick(view: View?) {
        regenerate(holder.adapter, holder.bindingAdapterPosition.takeIf { it != -1 } ?: position)
    }
}

/** The cinema-ticket row's buttons: 0 copies the answer's text, 1 asks it again. */
class ChatButtonListener(private val holder: VoiceChatViewHolder2, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 0) {
            copyRowText(holder.activity, holder.binding.botText?.text ?: "")
        } else {
            regenerate(holder.adapter, holder.bindingAdapterPosition)
        }
    }
}

/**
 * The video row's long press (0 on the video, 1 on the card), as its image-row sibling
 * ChatLongClickListener2: taken only while the row is selectable and bound to a chat.
 */
class ChatLongClickListener(private val holder: VoiceChatViewHolder, private val row: BaseViewHolder, private val mode: Int) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        if (!holder.selectable) return false
        if (holder.currentChat == null) throw UninitializedPropertyAccessException("lateinit property currentChat has not been initialized")
        return true
    }
}

/** The contact row's buttons (0 its voice, 1 dislike, 2 like, 3 ask again): ChatActionClickListener2 under the row's name for it. */
class MenuItemClickListener2(holder: ChatViewHolder2, chat: Chat, kind: Int) : View.OnClickListener by ChatActionClickListener2(holder, chat, kind)

/** The contact row's copy button: ClickHandler3's case for that row (5) under the row's name for it. */
class MenuClickListener(kind: Int, holder: ChatViewHolder2) : View.OnClickListener by ClickHandler3(kind, holder)

/** An assistant row's popup menu (ChatMenuClickListener's default case): copy, or edit, as the user row's ChatMessageMenuListener. */
class ChatMenuItemHandler(
    private val text: String,
    private val holder: ChatMessageViewHolder2,
    private val chat: Chat,
    private val position: Int
) : android.widget.PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: android.view.MenuItem): Boolean = when (item.itemId) {
        R.id.action_copy -> {
            copyRowText(holder.context, text)
            true
        }
        R.id.action_edit -> {
            (holder.adapter as? ChatAdapter2)?.startEdit(position, chat.id.toString())
            true
        }
        else -> false
    }
}

/**
 * The charge row's buttons (ChatActionClickListener of a ChatMessageViewHolder): 0 dislike, 1 like
 * (the tapped button is marked and the adapter's feedback listener gets the answer), 2 asks it again.
 */
fun chargeRowClick(holder: ChatMessageViewHolder, chat: Chat, position: Int, kind: Int) {
    val adapter = holder.baseAdapter
    if (kind == 2) {
        regenerate(adapter, holder.bindingAdapterPosition.takeIf { it != -1 } ?: position)
        return
    }
    val like = kind == 1
    holder.binding.moreButton.setBackgroundResource(if (like) R.drawable.shape_like_orange else R.drawable.shape_like)
    holder.binding.closeButton.setBackgroundResource(if (like) R.drawable.shape_dislike else R.drawable.shape_dislike_orange)
    adapter.itemListener?.invoke(chat, position, ChatType.Text, if (like) FeedbackStatus.Like else FeedbackStatus.DisLike)
}

/** A row's single voice ends (kind 6): the adapter's playback stops and the row is drawn again. */
class AdapterAction(private val kind: Int, private val adapter: VoicePlaybackAdapter) : VoiceListener {
    override fun onError() {
        val position = adapter.playingPosition
        adapter.stopPlayback()
        if (position != -1) adapter.notifyItemChanged(position)
    }
}

/** The chats whose music is already playing or was played, by id; the music row auto-plays only others. */
object ChatStates {
    @JvmField val chattingStates = HashMap<String, Boolean>()
}

/**
 * The music row's play button (ClickActionListener2's case 5 for the media row): a playing voice
 * stops; with the pause icon showing the music pauses, else the row's track plays (keyed by its
 * chat id; "name - artist" its title).
 */
class PlayClickListener(
    private val holder: MusicChatViewHolder,
    private val isPauseIconShow: BoolRef,
    private val chatId: String?,
    private val chat: Chat,
    private val music: com.ixnevia.zigap.model.chat.Music
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (VoicePlayer.playing) {
            VoicePlayer.release()
            holder.adapter.refreshItem(holder.adapter.playingPosition)
        }
        if (isPauseIconShow.value) {
            PlayerHolder.pausePlayback()
            return
        }
        if (PlayerHolder.isPlaying()) PlayerHolder.pausePlayback()
        chat.id?.let { ChatStates.chattingStates[it] = true }
        PlayerHolder.play(chat.id ?: "", music.musicLink ?: "", music.coverLink ?: "", "${music.musicName ?: ""} - ${music.artistName ?: ""}")
    }
}

/**
 * The audio rows' seek bars (0 the music row, 1 the media row's audio): a seek by the user moves the
 * music player there (the bar counts milliseconds) and the row's audio state keeps it.
 */
open class SeekChangeListener(
    private val audioRef: GenderHolder,
    private val holder: Any,
    private val chat: Chat,
    private val kind: Int
) : android.widget.SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: android.widget.SeekBar, progress: Int, fromUser: Boolean) {
        if (!fromUser) return
        PlayerHolder.getPlayer().seekTo(progress.toLong())
        (audioRef.value as? com.ixnevia.zigap.model.music.Audio)?.seekBarProgress = progress
    }

    override fun onStartTrackingTouch(seekBar: android.widget.SeekBar) {}

    override fun onStopTrackingTouch(seekBar: android.widget.SeekBar) {}
}

class AudioSeekListener(audioRef: GenderHolder, holder: ChatItemViewHolder, chat: Chat, kind: Int) :
    SeekChangeListener(audioRef, holder, chat, kind)


/**
 * MultiCaseFunction's case 11 (its matchResultPrefix), which the text row's card-number rewrite calls
 * while MultiCaseFunction stays out: a card number is kept left-to-right inside Persian text.
 */
object MultiCaseFunctionBridge {
    @JvmField val matchResultPrefix: (MatchResult) -> CharSequence = { "\u202A" + it.value + "\u202C" }
}

/** SwitchLambda's case 15 for the OTP row, while SwitchLambda stays out: the row's Markdown renderer, made when first asked. */
fun SwitchLambda(kind: Int, holder: BotMessageViewHolder2): () -> Any? = { AnswerRendererFactory(holder.context, holder.messageText).invoke() }

/**
 * The image-search row's content (ComposeContentLambda's case 5, which no file holds): its answer
 * drawn by ChatMessage; feedback, voice, ask-again and copy go where the other rows' do.
 */
fun ComposeContentLambda(kind: Int, holder: ChatViewHolder): Any {
    val content: @androidx.compose.runtime.Composable () -> Unit = {
        (holder.chatState.value as? Chat)?.let { chat ->
            val adapter = holder.adapter
            ChatMessage(
                chat,
                { status -> adapter.itemListener?.invoke(chat, holder.bindingAdapterPosition, ChatType.Text, status) },
                holder.isSelectedState.value == true,
                holder.isActiveState.value == true,
                { adapter.playVoice(chat, null, holder.itemView.context) },
                { regenerate(adapter, holder.bindingAdapterPosition) },
                { copyRowText(holder.itemView.context, chat.text ?: "") }
            )
        }
    }
    return content
}

/** The video row's buttons (VoiceClickListener's other case): 0 plays or stops the answer's voice, 1 plays or pauses the video. */
fun VoiceClickListener(holder: VoiceChatViewHolder, chat: Chat, kind: Int) = View.OnClickListener {
    if (kind == 0) {
        holder.baseAdapter.playVoice(chat, holder.playerViewModel, holder.context)
    } else {
        holder.player?.let { it.playWhenReady = !it.isPlaying }
    }
}
