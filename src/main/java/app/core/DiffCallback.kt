package app.core

import androidx.recyclerview.widget.DiffUtil

/**
 * The changes between two lists (the feedback reasons, a row's call-to-action buttons, the referred
 * people, a contact's numbers): an item is the same, and unchanged, where it is equal.
 */
class DiffCallback(private val oldItems: List<*>, private val newItems: List<*>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size
    override fun getNewListSize(): Int = newItems.size
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
