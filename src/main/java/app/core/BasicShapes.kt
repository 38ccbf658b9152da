package app.core

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Compose UI's plain shapes. */
object BasicShapes {
    @JvmField val RECTANGLE: Shape = RectangleShape
}
