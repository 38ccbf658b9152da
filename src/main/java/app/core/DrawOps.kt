package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

/** Compose's DrawScope.drawRect with its defaults (DrawLambda 0 and 1 cover the scope in a colour at an alpha). */
object DrawOps {
    /** Mask bit 2 takes topLeft zero, bit 16 the fill style; the rect reaches the scope's far corner. */
    @JvmStatic
    fun drawRect(scope: DrawScope, color: Long, topLeft: Long, alpha: Float, style: DrawStyle?, mask: Int) {
        val offset = if (mask and 2 != 0) Offset.Zero
            else Offset(Float.fromBits((topLeft ushr 32).toInt()), Float.fromBits(topLeft.toInt()))
        scope.drawRect(Color(color.toULong()), offset, Size(scope.size.width - offset.x, scope.size.height - offset.y),
            alpha, if (mask and 16 != 0 || style == null) Fill else style)
    }
}
