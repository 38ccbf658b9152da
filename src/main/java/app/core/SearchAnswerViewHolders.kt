package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.chat.ChatType
import com.ixnevia.zigap.model.chat.FeedbackStatus

/**
 * A search answer drawn by Compose in a [SafeComposeView]: bind only sets the observed chat and
 * flags; feedback, play and regenerate go to the adapter's listeners as the other answer rows do.
 */
abstract class SearchAnswerViewHolder(view: SafeComposeView, @JvmField val adapter: VoicePlaybackAdapter) : BaseViewHolder(view) {
    protected val chatState = mutableStateOf<Chat?>(null)
    protected val playingState = mutableStateOf(false)
    protected val lastState = mutableStateOf(false)

    init {
        val content: @Composable () -> Unit = { chatState.value?.let { Answer(it, playingState.value, lastState.value) } }
        val lambda = composableLambdaInstance(javaClass.name.hashCode(), true, content)
        view.setContent(object : SuspendFunction2 {
            override fun invoke(composer: Any?, changed: Any?): Any? = lambda.invoke(composer as androidx.compose.runtime.Composer, changed as Int)
        })
    }

    @Composable
    protected abstract fun Answer(chat: Chat, isPlaying: Boolean, isLast: Boolean)

    /** muted is the adapter's selection mode, in which the row only shows. */
    fun bind(chat: Chat, muted: Boolean) {
        chatState.value = chat
        playingState.value = adapter.pendingChatId == chat.id && !adapter.paused
        lastState.value = !muted && adapter.getChats().lastOrNull { (it as Chat).id != "TYPING_INDICATOR_ID" } == chat
    }

    protected fun onFeedback(chat: Chat, status: FeedbackStatus?) {
        adapter.itemListener?.invoke(chat, bindingAdapterPosition, ChatType.Text, status)
    }

    protected fun onPlayPause(chat: Chat) {
        val voices = chat.voices
        if (playingState.value) adapter.stopPlayback()
        else if (!voices.isNullOrEmpty()) {
            adapter.pendingChatId = chat.id
            adapter.playVoiceList(bindingAdapterPosition, voices)
        }
    }

    protected fun onRegenerate(chat: Chat) {
        adapter.progressListener?.invoke(chat, bindingAdapterPosition)
    }
}

/** A web-search answer: its text with the cited sources (renderChatMessage). */
class WebSearchViewHolder(view: SafeComposeView, adapter: VoicePlaybackAdapter) : SearchAnswerViewHolder(view, adapter) {
    @Composable
    override fun Answer(chat: Chat, isPlaying: Boolean, isLast: Boolean) {
        renderChatMessage(chat, { onFeedback(chat, it) }, isPlaying, isLast, { onPlayPause(chat) }, { onRegenerate(it) })
    }
}

/** A news answer: its abstract with the news sources (ChatMessageView.ChatMessageItem). */
class NewsSearchViewHolder(view: SafeComposeView, adapter: VoicePlaybackAdapter) : SearchAnswerViewHolder(view, adapter) {
    @Composable
    override fun Answer(chat: Chat, isPlaying: Boolean, isLast: Boolean) {
        ChatMessageView.ChatMessageItem(chat, { onFeedback(chat, it) }, isPlaying, isLast, { onPlayPause(chat) }, { onRegenerate(it) })
    }
}
