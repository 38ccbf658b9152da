package app.core

import android.content.Context
import android.view.KeyEvent
import android.widget.FrameLayout

/**
 * The root view that hosts a composition (Compose's own root view is internal to the served
 * library): the holders of Android views embedded in it and the placement scope of its root.
 * DispatchLambda3 case 3 hands a key event on to the platform's dispatch, case 4 removes an
 * embedded view.
 */
open class ComposeRootView(context: Context) : FrameLayout(context) {
    private val androidViewsHandler = AndroidViewsHandler(context).also { addView(it) }

    @JvmField val placementScope = LayoutPlacementScope()

    fun `getAndroidViewsHandler$ui_release`(): AndroidViewsHandler = androidViewsHandler

    private fun dispatchKeyEventToViews(event: KeyEvent): Boolean = super.dispatchKeyEvent(event)

    companion object {
        /** The key event as the platform's view group dispatches it. */
        @JvmStatic
        fun handleKeyEvent(view: ComposeRootView, event: KeyEvent): Boolean = view.dispatchKeyEventToViews(event)
    }
}
