package app.core

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * A draw block of one packed colour (ComposeSlots' background, remembered per content colour):
 * kind 0, the one made, fills the drawn area with it.
 */
class ColorDrawLambda(@JvmField val color: Long, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        (scope as DrawScope).drawRect(Color(color.toULong()))
        return UnitValue.INSTANCE
    }
}
