package app.core

import android.view.View
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.calltoaction.Cta
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.language.Language
import com.ixnevia.zigap.ui.main.chat.ChatFragment
import com.ixnevia.zigap.ui.main.chat.ImageEditorActivity

/*
 * The chat rows' cases of the R8 grab-bags ClickHandler3 and ClickRouter, as functions of the same
 * name (as FinanceBridges.kt and ChatRowBridges.kt do for theirs), which the rows call while the two
 * classes stay out for their other parts' cases.
 */

/** ClickHandler3 case 5: the contact row's copy button copies its text. */
fun ClickHandler3(kind: Int, holder: ChatViewHolder2) =
    View.OnClickListener { copyRowText(holder.context, holder.binding.messageText.text) }

/** ClickHandler3 case 15: the location row's copy button copies its text. */
fun ClickHandler3(kind: Int, holder: ChatViewHolder3) =
    View.OnClickListener { copyRowText(holder.activity, holder.binding.botText.text) }

/** ClickHandler3 case 11: the image editor's close button. */
fun ClickHandler3(kind: Int, activity: ImageEditorActivity) = View.OnClickListener { activity.finish() }

/** ClickHandler3 case 24: a promoted image opens in the preview, the copy bar closed. */
fun ClickHandler3(kind: Int, holder: ChatItemViewHolder) = View.OnClickListener {
    val fragment = holder.baseAdapter.chatFragment
    (fragment as? ChatFragment)?.closeCopyActionbar()
    val chat = holder.currentChat ?: throw UninitializedPropertyAccessException("lateinit property currentChat has not been initialized")
    MusicPlayerUtils.showImagePreview(fragment.requireActivity(), chat.imageUrls?.get(0))
}

/** ClickHandler3 case 26: the call-to-action row's download button opens the app's link for it. */
fun ClickHandler3(kind: Int, holder: BotMessageViewHolder) = View.OnClickListener {
    val context = holder.context
    val link = (AppState.policyCache["unsupported_link"] as Language?)?.value ?: context.getString(R.string.unsupported_link)
    context.openLink(link)
}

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

