package app.core

import android.view.View
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.calltoaction.Cta
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.language.Language
import com.ixnevia.zigap.ui.main.chat.ChatFragment
import com.ixnevia.zigap.ui.main.chat.ImageEditorActivity

/*
 * The chat rows' cases of the R8 grab-bag ClickHandler3, as functions of the same name (as
 * FinanceBridges.kt and ChatRowBridges.kt do for theirs), which the rows call while the class stays
 * out for its other parts' cases.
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

