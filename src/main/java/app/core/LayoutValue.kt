package app.core

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** A top-to-bottom gradient brush through boxed colours (Brush.verticalGradient). */
object LayoutValue {
    @JvmStatic fun gradient(colors: List<ColorValue>): Brush = Brush.verticalGradient(colors.map { Color(it.value.toULong()) })
}
