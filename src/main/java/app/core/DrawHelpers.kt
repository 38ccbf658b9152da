package app.core

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

/** Compose's DrawScope.drawPath with its defaults, as MultiActionLambda 13 and 14 paint an outline with it. */
object DrawHelpers {
    /** Bit 4 of mask takes alpha 1, bit 8 the fill style. */
    @JvmStatic
    fun `drawPaint$default`(scope: DrawScope, path: Any?, brush: DrawBrush, alpha: Float, style: DrawStyle?, mask: Int) {
        scope.drawPath(
            path as Path, brush.brush,
            alpha = if (mask and 4 != 0) 1f else alpha,
            style = if (mask and 8 != 0 || style == null) Fill else style
        )
    }
}
