package app.core

import android.content.Context
import android.view.ViewGroup

/**
 * The view group of a [ComposeRootView] that holds its embedded Android views, with the layout node
 * each holder stands for and back.
 */
class AndroidViewsHandler(context: Context) : ViewGroup(context) {
    @JvmField val holderToLayoutNode = HashMap<EmbeddedViewHolder, LayoutTreeNode?>()
    @JvmField val layoutNodeToHolder = HashMap<LayoutTreeNode?, EmbeddedViewHolder>()

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (holder in holderToLayoutNode.keys) holder.layout(holder.left, holder.top, holder.right, holder.bottom)
    }
}
