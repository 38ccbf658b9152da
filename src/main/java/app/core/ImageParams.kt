package app.core

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter

/** The album cover's placeholder while it loads and its fallback when it fails: plain grey squares. */
object ImageParams {
    @JvmField val DEFAULT_IMAGE: Painter = ColorPainter(Color(0xFFE0E0E0))

    @JvmField val FALLBACK_IMAGE: Painter = ColorPainter(Color(0xFFBDBDBD))
}
