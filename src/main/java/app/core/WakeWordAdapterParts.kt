package app.core

import android.view.View
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.chat.FeedbackStatus
import com.ixnevia.zigap.ui.wakeword.WakeWordBottomSheetFragment

// The callbacks that ChatAdapter, the wake-word sheet's list, hands its rows. Its twin ChatAdapter2
// writes the same callbacks as lambdas on its own members; ChatAdapter's go to the sheet.

/**
 * ChatAdapter's UiCallbackLambda (it imports this class under that name; the tree's UiCallbackLambda is
 * another grab-bag). Kind 0 is the rows' feedback listener (chat, position, type, status): a like or
 * dislike goes to the sheet. Kinds 1 (a music row) and 2 (a podcast row) take the chat a row plays; the
 * sheet has no handler for that, as ChatAdapter2's `onPlayClick` has none.
 */
class WakeWordRowCallback(private val adapter: ChatAdapter, private val kind: Int) :
    FeedbackCallback, Function1<Any?, Any?> {

    override fun invoke(chat: Any?, position: Any?, type: Any?, status: Any?): Any? {
        (adapter.getChatFragment() as? WakeWordBottomSheetFragment)
            ?.onFeedbackAction(chat as Chat, (position as Number).toInt(), status as FeedbackStatus)
        return Unit
    }

    override fun invoke(chat: Any?): Any? = Unit
}

/**
 * A music or podcast row's callbacks: kinds 0 and 2 take a chat whose text is asked again (the sheet's
 * `onRelatedQuestionClick` sends it), kinds 1 and 3 tell that the row was shown (the sheet counts none).
 * The video-search row's (ChatContentLambda): 0 a tap on the row, which in selection mode picks or drops
 * the chat; 1 plays or stops the answer's voice; 2 copies the answer.
 */
class ChatActionLambda private constructor(private val target: Any, private val chat: Chat?, private val kind: Int) :
    Function0<Unit>, Function1<Any?, Unit> {

    constructor(adapter: ChatAdapter, kind: Int) : this(adapter as Any, null, kind)

    constructor(holder: ChatStateHolder, chat: Chat, kind: Int) : this(holder as Any, chat, kind)

    override fun invoke(chat: Any?) {
        if (kind == 1 || kind == 3) return
        (target as ChatAdapter).onRelatedQuestionClick?.invoke(chat as Chat)
    }

    override fun invoke() {
        val holder = target as? ChatStateHolder ?: return
        val chat = chat!!
        val adapter = holder.adapter
        when (kind) {
            0 -> if (adapter.muted) {
                if (!adapter.selectedItems.remove(chat)) adapter.selectedItems.add(chat)
                adapter.notifyItemChanged(holder.bindingAdapterPosition)
            }
            1 -> adapter.playVoice(chat, null, holder.itemView.context)
            else -> copyRowText(holder.itemView.context, chat.searchResult?.finalResponse ?: "")
        }
    }
}

/** A podcast row's close (kind 13): the row at the given position is bound again. */
class AdapterActionLambda(private val kind: Int, private val adapter: ChatAdapter) : Function1<Any?, Unit> {
    override fun invoke(position: Any?) {
        adapter.notifyItemChanged((position as Number).toInt())
    }
}

/** The wake-word row's button (kind 12): the sheet's `onWakeWordClick` starts the recorder. */
class HolderClickListener(
    private val holder: WakeWordViewHolder,
    private val kind: Int,
    private val chat: Chat
) : View.OnClickListener {
    override fun onClick(view: View?) {
        (holder.baseAdapter as? ChatAdapter)?.onWakeWordClick?.invoke()
    }
}
