package app.core

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.operator.ResponseOperators
import com.ixnevia.zigap.ui.main.chat.ChatFragment

/**
 * The mobile operators to pick for a top-up, under the answer that asked which one: the list the
 * chat screen's charge view model loaded (getOperatorsList). Tapping one hands it to the owner's
 * onOperatorClick.
 */
class OperatorListViewHolder(view: View, @JvmField val owner: VoicePlaybackAdapter) : BaseViewHolder(view) {
    private val list: LinearLayout = view.findViewById(R.id.operator_items)

    fun bind(chat: Chat) {
        list.removeAllViews()
        val loaded = (owner.getChatFragment() as? ChatFragment)?.chargeViewModel?.getOperatorsFlow?.value
        @Suppress("UNCHECKED_CAST")
        val operators = (loaded as? SuccessState<*>)?.data as? List<ResponseOperators> ?: return
        for (operator in operators) {
            val row = TextView(itemView.context)
            row.text = operator.name
            row.setPadding(24, 16, 24, 16)
            row.setOnClickListener { owner.onOperatorClick?.invoke(operator) }
            list.addView(row)
        }
    }
}
