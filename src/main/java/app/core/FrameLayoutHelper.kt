package app.core

import android.view.View
import android.widget.FrameLayout

/** Shows a screen's frame (CaseContinuation's case 2: only a true value shows it; nothing here hides it). */
object FrameLayoutHelper {
    @JvmStatic
    fun show(owner: ValueHolder, layout: FrameLayout) {
        layout.visibility = View.VISIBLE
        layout.bringToFront()
    }
}
