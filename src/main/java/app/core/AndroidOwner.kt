@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.ui.platform.AndroidComposeView

import android.view.View

/**
 * Compose's AndroidComposeView (the view that owns a composition) under R8's name, wrapped: javac cannot
 * read the view's own class file, so the Java restart lambdas hold it through this.
 */
class AndroidOwner(@JvmField val view: View) {
    /** The drag-and-drop manager: the nodes interested in the current drag. */
    val dragAndDropManager = DragAndDropManagerImpl()

    /** The holder of the Android views in the composition, made when first asked for. */
    fun androidViewsHandler(): View = (view as AndroidComposeView).androidViewsHandler

    /** A global layout pass: the view's pending measure and layout, then its positioned callbacks. */
    fun updateLayout() = (view as AndroidComposeView).measureAndLayout(true)

    /** Whether the view draws its layout bounds (the developer option's outlines). */
    fun setShowLayoutBounds(show: Boolean) {
        (view as AndroidComposeView).showLayoutBounds = show
    }

    companion object {
        /** The owner wrapped when it is the Android view that owns a composition, else null. */
        @JvmStatic
        fun of(owner: Any?): AndroidOwner? = if (owner is AndroidComposeView) AndroidOwner(owner) else null
    }
}
