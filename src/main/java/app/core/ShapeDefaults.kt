package app.core

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Compose's RectangleShape, as MiscUtils' loading shade names it. */
object ShapeDefaults {
    @JvmField val RECTANGLE: Shape = RectangleShape
}
