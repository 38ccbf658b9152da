package app.core

import android.view.View
import android.widget.PopupWindow
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/**
 * Compose's popup layout: a popup window over an anchor view, placed by its position provider
 * (MultiActionLambda 5 sets the provider, then refreshes the position).
 */
class PopupWindowLayout(private val window: PopupWindow, private val anchor: View) {
    private var positionProvider: PositionProvider? = null

    fun setPositionProvider(provider: PositionProvider) {
        positionProvider = provider
    }

    /** Moves the window where the provider puts it, from the anchor's bounds in its window, the window's size and the content's. */
    fun refresh() {
        val provider = positionProvider ?: return
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        val anchorBounds = IntRect(location[0], location[1], location[0] + anchor.width, location[1] + anchor.height)
        val root = anchor.rootView
        val content = window.contentView
        val direction = if (anchor.layoutDirection == View.LAYOUT_DIRECTION_RTL) LayoutDirection.Rtl else LayoutDirection.Ltr
        val position = provider.calculatePosition(
            anchorBounds, IntSize(root.width, root.height), direction, IntSize(content?.width ?: 0, content?.height ?: 0)
        )
        window.update(position.x, position.y, -1, -1)
    }
}
