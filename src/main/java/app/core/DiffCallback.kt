package app.core

import androidx.recyclerview.widget.DiffUtil
import com.ixnevia.zigap.model.calltoaction.Cta

/** The answer row's call-to-action list, old against new: an item is the same when its link is, unchanged when it is equal. */
class DiffCallback(private val oldList: List<Cta>, private val newList: List<Cta>) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldList[oldItemPosition].link == newList[newItemPosition].link

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldList[oldItemPosition] == newList[newItemPosition]
}
