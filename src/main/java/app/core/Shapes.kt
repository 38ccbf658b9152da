package app.core

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** foundation's shapes, as MiscUtils' composables name them (sizes in dp). */
object Shapes {
    /** The pager button's shape. */
    @JvmField val DEFAULT_SHAPE: Shape = RoundedCornerShape(8.dp)

    @JvmStatic
    fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)

    /** Each corner its own radius; bit 1 of the mask leaves the top end square. */
    @JvmStatic
    fun roundedCorners(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, mask: Int): Shape =
        RoundedCornerShape(topStart.dp, if (mask and 2 != 0) 0.dp else topEnd.dp, bottomEnd.dp, bottomStart.dp)

    @JvmStatic
    fun circle(): Shape = CircleShape
}
