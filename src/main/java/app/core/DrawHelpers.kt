package app.core

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

/**
 * Compose's DrawScope.drawPath with its defaults, as MultiActionLambda 13 and 14 paint an outline with it; and the
 * draw calls whose value-class arguments Java cannot name (DrawModifier, DrawLambda), sizes packed as PackedSize reads them.
 */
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

    /** The scope's size, width in the high half. */
    @JvmStatic
    fun size(scope: DrawScope): Long = ScaleFactors.pack(scope.size.width, scope.size.height)

    @JvmStatic
    fun setSize(context: DrawContext, size: Long) {
        context.size = Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt()))
    }

    /** Op 0 cuts the rect out of the clip (ClipOp.Difference), any other keeps only the rect. */
    @JvmStatic
    fun clipRect(transform: DrawTransform, left: Float, top: Float, right: Float, bottom: Float, op: Int) =
        transform.clipRect(left, top, right, bottom, if (op == 0) ClipOp.Difference else ClipOp.Intersect)

    /** The left padding in dp. */
    @JvmStatic
    fun leftPadding(padding: PaddingValues, layoutDirection: LayoutDirection): Float =
        padding.calculateLeftPadding(layoutDirection).value
}
