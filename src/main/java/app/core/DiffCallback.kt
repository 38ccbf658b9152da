package app.core

import androidx.recyclerview.widget.DiffUtil
import com.ixnevia.zigap.model.calltoaction.Cta
import com.ixnevia.zigap.model.feedback.response.Suggestion

/**
 * The changes between two lists of a row's items: a feedback suggestion is the same item when its id
 * is, a call-to-action button when its link is; unchanged when the items are equal.
 */
class DiffCallback(private val oldItems: List<*>, private val newItems: List<*>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        key(oldItems[oldItemPosition]) == key(newItems[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]

    private fun key(item: Any?): Any? = when (item) {
        is Suggestion -> item.id
        is Cta -> item.link
        else -> item
    }
}
