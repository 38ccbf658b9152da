package app.core

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Compose's rounded shapes under the names the composables read them by (radii in dp).
 */
object RoundedShapes {
    @JvmField val CIRCLE: RoundedCornerShape = CircleShape
    @JvmField val circle: RoundedCornerShape = CircleShape

    @JvmStatic
    fun of(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)

    @JvmStatic
    fun rounded(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
}
