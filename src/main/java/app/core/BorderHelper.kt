/*
 * Builds Compose border strokes and border modifiers from plain numbers. The width becomes dp, and
 * the colour's Long is reinterpreted bit for bit as the packed ULong that Color takes.
 */
package app.core

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** foundation's border modifier (width in dp, colour packed). */
object BorderHelper {
    /**
     * Takes an Int width, unlike border's Float, and converts it through Int.dp.
     */
    @JvmStatic
    fun stroke(width: Int, color: Long): androidx.compose.foundation.BorderStroke =
        androidx.compose.foundation.BorderStroke(width.dp, Color(color.toULong()))

    @JvmStatic
    fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): ModifierRef =
        ModifierRef.of(modifier.border(width.dp, Color(color.toULong()), shape))
}
