// Stands in for R8-renamed members of compose-foundation that the app was built against: the
// background, clickable and marquee modifiers under their shrunk names, handed on to the real ones
// (colours as packed longs; the masked "$default" forms take the defaults).
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.core.ModifierRef

@Suppress("ClassName", "UNUSED_PARAMETER")
object a_2 {
    /** background(color, shape) */
    @JvmStatic fun b(modifier: Modifier?, color: Long, shape: Shape): ModifierRef =
        ModifierRef((modifier ?: Modifier).background(Color(color.toULong()), shape))

    /** background(brush) */
    @JvmStatic fun a(modifier: Modifier, brush: Brush): ModifierRef = ModifierRef(modifier.background(brush))

    /** background(color) */
    @JvmStatic fun c(modifier: Modifier, color: Long): ModifierRef = ModifierRef(modifier.background(Color(color.toULong())))

    /** Modifier.basicMarquee(): a one-line text that scrolls when it does not fit. */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic fun d(): ModifierRef = ModifierRef(Modifier.basicMarquee())

    /** clickable(interactionSource, indication, onClick = ...), masked form */
    @JvmStatic fun e(
        modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Any?, enabled: Boolean,
        role: Any?, onClick: () -> Unit, mask: Int,
    ): ModifierRef = ModifierRef(modifier.clickable(interactionSource, indication as Indication?, onClick = onClick))

    /** combinedClickable(onLongClick, onClick) */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic fun h(modifier: Modifier, onLongClick: () -> Any?, onClick: () -> Any?): ModifierRef =
        ModifierRef(modifier.combinedClickable(onLongClick = { onLongClick() }, onClick = { onClick() }))

    /** clickable(enabled, onClickLabel, onClick); mask bit 1 defaults enabled to true, bit 2 the label to null. */
    @JvmStatic fun f(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Any?, mask: Int): ModifierRef =
        ModifierRef(
            modifier.clickable(
                enabled = if (mask and 1 != 0) true else enabled,
                onClickLabel = if (mask and 2 != 0) null else onClickLabel,
                onClick = { onClick() },
            )
        )
}
