// Stands in for the R8-renamed BackgroundKt and ClickableKt of compose-foundation that the app was
// built against: background and clickable under their shrunk names, handed on to the real ones
// (colours as packed longs; the masked "$default" forms take clickable's defaults).
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.core.ModifierRef

@Suppress("ClassName", "UNUSED_PARAMETER")
object a_2 {
    /** background(color, shape) */
    @JvmStatic fun b(modifier: Modifier, color: Long, shape: Shape): ModifierRef =
        ModifierRef(modifier.background(Color(color.toULong()), shape))

    /** clickable(interactionSource, indication, onClick = ...), masked form */
    @JvmStatic fun e(
        modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Any?, enabled: Boolean,
        role: Any?, onClick: () -> Unit, mask: Int,
    ): ModifierRef = ModifierRef(modifier.clickable(interactionSource, indication as Indication?, onClick = onClick))

    /** clickable(onClick = ...), masked form */
    @JvmStatic fun f(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, mask: Int): ModifierRef =
        ModifierRef(modifier.clickable(onClick = onClick))
}
