package app.core

import android.view.View
import com.ixnevia.zigap.model.calltoaction.Cta
import com.ixnevia.zigap.model.chat.Chat

/*
 * The chat rows' cases of the R8 grab-bag ClickRouter, as functions of the same name (as
 * FinanceBridges.kt and ChatRowBridges.kt do for theirs), which the rows call while the class stays
 * out for its other parts' cases.
 */

/** ClickRouter cases 0, 21 and 24: in the selection mode a tapped media, image or text row is bound again. */
fun ClickRouter(holder: MusicChatViewHolder, kind: Int, row: BaseViewHolder) = View.OnClickListener {
    if (holder.adapter.muted) VoicePlaybackAdapter.bindHolder(row, holder.chat ?: return@OnClickListener)
}

fun ClickRouter(holder: VoiceChatViewHolder3, kind: Int, row: BaseViewHolder) = View.OnClickListener {
    if (holder.adapter.muted) VoicePlaybackAdapter.bindHolder(row, holder.currentChat ?: return@OnClickListener)
}

fun ClickRouter(holder: ChatViewHolder4, kind: Int, row: BaseViewHolder) = View.OnClickListener {
    if (holder.adapter.muted) VoicePlaybackAdapter.bindHolder(row, holder.chat ?: return@OnClickListener)
}

/** ClickRouter cases 20 and 23: the image and promoted rows' voice button plays or stops the answer's voice. */
fun ClickRouter(holder: VoiceChatViewHolder3, kind: Int, chat: Chat) =
    View.OnClickListener { holder.adapter.playVoice(chat, holder.playerViewModel, holder.context) }

fun ClickRouter(holder: ChatViewHolder4, kind: Int, chat: Chat) =
    View.OnClickListener { holder.adapter.playVoice(chat, holder.playerViewModel, holder.context) }

/** ClickRouter case 6: an answer's call-to-action button goes to the chat adapter's handler. */
fun ClickRouter(adapter: CallToActionAdapter, kind: Int, cta: Cta) =
    View.OnClickListener { adapter.config.onCtaClick?.invoke(cta) }

/**
 * ClickRouter case 27: the one-time password row's resend button: the chat adapter's handler when
 * one is set, else the row counts two minutes down from now before it may resend.
 */
fun ClickRouter(holder: BotMessageViewHolder2, kind: Int, chat: Chat) = View.OnClickListener {
    if (holder.bindingAdapterPosition == -1) return@OnClickListener
    val onResend = (holder.adapter as? ChatAdapter2)?.onFeedbackClick
    if (onResend != null) {
        onResend()
    } else {
        holder.startTimes[chat.id.toString()] = System.currentTimeMillis()
        holder.startCountdown(120000L)
    }
}

/** ClickRouter case 22: a nearby place's navigation button hands the place to the adapter's listener. */
fun ClickRouter(adapter: NearbyPlacesAdapter, kind: Int, location: com.ixnevia.zigap.model.chat.Location) =
    View.OnClickListener { adapter.listener?.invoke(location) }

