/*
 * Exposes foundation shapes to Java callers: one shared circle, and rounded rectangles built on
 * each call from a dp radius or a percent.
 */
package app.core

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Foundation's rounded-corner shapes. */
object CornerShapes {
    /**
     * CircleShape is a single object in foundation, so every caller gets the same instance.
     */
    @JvmField val CIRCLE: Shape = CircleShape

    /** RoundedCornerShape(radius dp) */
    @JvmStatic fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)

    /** RoundedCornerShape(percent) */
    @JvmStatic fun roundedPercent(percent: Int): Shape = RoundedCornerShape(percent)
}
