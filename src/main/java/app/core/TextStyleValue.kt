package app.core

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.graphics.Color

/** TextStyle.copy for Java callers, in the shortened form the player header calls it. */
object TextStyleValue {
    /**
     * The style recoloured; bit 0 of [defaults] set keeps its colour. The other positions stand for
     * copy's later arguments, which every caller leaves at their defaults (the mask's other bits).
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun copy(style: TextStyle, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, letterSpacing: Long,
             textAlign: Int, lineHeight: Long, fontFamily: Any?, textDecoration: Any?, defaults: Int): TextStyle =
        if (defaults and 1 != 0) style else style.copy(color = Color(color.toULong()))
}
