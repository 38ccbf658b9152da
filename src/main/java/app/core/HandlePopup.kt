package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import kotlin.math.roundToInt

/**
 * A text selection handle's popup (ComposableInvoker's kind 0, `ComposeUiUtils.DisplayPicture`):
 * the content shows in a popup whose [alignment] point sits on the position that [position] gives,
 * inside the anchor's bounds.
 */
@Composable
fun HandlePopup(position: ComposeState, alignment: Alignment, content: @Composable () -> Unit) {
    val provider = remember(position, alignment) { HandlePositionProvider(position, alignment) }
    Popup(popupPositionProvider = provider, properties = PopupProperties(clippingEnabled = false), content = content)
}

/** Places the popup on the position; while the position is unspecified (NaN) the last one stays. */
private class HandlePositionProvider(val position: ComposeState, val alignment: Alignment) : PopupPositionProvider {
    private var last = IntOffset.Zero

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        val packed = position.value
        val x = Float.fromBits((packed shr 32).toInt())
        val y = Float.fromBits(packed.toInt())
        if (!x.isNaN() && !y.isNaN()) last = IntOffset(x.roundToInt(), y.roundToInt())
        val point = alignment.align(IntSize.Zero, popupContentSize, layoutDirection)
        return IntOffset(anchorBounds.left + last.x - point.x, anchorBounds.top + last.y - point.y)
    }
}
