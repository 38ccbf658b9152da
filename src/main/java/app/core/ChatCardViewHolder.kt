package app.core

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.chat.Chat

/**
 * The assistant's preview of a card-to-card transfer: the answer's text, the destination card with
 * its holder's name and bank, and feedback buttons (ChatActionClickListener4). Closing the preview
 * or picking the bank goes to onClose and onBankClicked with the row's position.
 */
class ChatCardViewHolder(
    view: View, @JvmField val baseAdapter: VoicePlaybackAdapter, @JvmField val activity: FragmentActivity,
    private val onClose: (Int) -> Unit, private val onBankClicked: (String, Int) -> Unit
) : BaseViewHolder(view) {
    @JvmField val chatText: TextView = view.findViewById(R.id.chat_text)
    @JvmField val cardNumber: TextView = view.findViewById(R.id.card_number)
    @JvmField val cardHolderName: TextView = view.findViewById(R.id.card_holder_name)
    @JvmField val cardBackground: View = view.findViewById(R.id.card_background)
    @JvmField val bankLogo: ImageView = view.findViewById(R.id.bank_logo)
    @JvmField val bankLogoBg: ImageView = view.findViewById(R.id.bank_logo_bg)
    @JvmField val closeButton: View = view.findViewById(R.id.close)
    @JvmField val copyButton: View = view.findViewById(R.id.copy)
    @JvmField val reloadButton: View = view.findViewById(R.id.reload)
    @JvmField val likeFeedback: ImageView = view.findViewById(R.id.text_like_feedback)
    @JvmField val dislikeFeedback: ImageView = view.findViewById(R.id.text_dislike_feedback)

    init {
        copyButton.setOnClickListener(ChatActionClickListener4(this, 0))
        reloadButton.setOnClickListener(ChatActionClickListener4(this, 1))
        likeFeedback.setOnClickListener(ChatActionClickListener4(this, 2))
        dislikeFeedback.setOnClickListener(ChatActionClickListener4(this, 3))
    }

    /** Only the latest message (hasFutureMessages: nothing after it) can still be closed or acted on. */
    fun bind(chat: Chat, hasFutureMessages: Boolean) {
        val pay = chat.payMessage
        chatText.text = chat.text ?: pay?.message ?: ""
        val card = pay?.destinationCard.orEmpty()
        cardNumber.text = TransactionViewHolder.toPersianDigits(if (card.length >= 16) XN1.l0(card).joinToString("-") else card)
        cardHolderName.text = pay?.destinationCardHolderName
        closeButton.visibility = if (hasFutureMessages) View.VISIBLE else View.GONE
        closeButton.setOnClickListener { onClose(d()) }
        bankLogo.setOnClickListener { if (hasFutureMessages) onBankClicked(card, d()) }
        likeFeedback.setBackgroundResource(if (chat.feedback?.status == "Like") R.drawable.shape_like_orange else R.drawable.shape_like)
        dislikeFeedback.setBackgroundResource(if (chat.feedback?.status == "DisLike") R.drawable.shape_dislike_orange else R.drawable.shape_dislike)
    }
}
