package app.core

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** compose-foundation's border modifier under the name the chips call it by (width in dp, colour packed). */
object BorderModifiers {
    /** border(width, color, shape) */
    @JvmStatic fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): ModifierRef =
        ModifierRef(modifier.border(width.dp, Color(color.toULong()), shape))
}
