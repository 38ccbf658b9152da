package app.core

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** The theme's text styles and the colours of MiscUtils' answer actions. */
object ThemeValues {
    /** A title's style: the typography's titleMedium. */
    @JvmStatic
    fun titleStyle(typography: TypeScale, composer: Composer): TextStyle = typography.titleMedium

    /** Body text's style: the typography's bodyMedium. */
    @JvmStatic
    fun bodyStyle(typography: TypeScale, composer: Composer): TextStyle = typography.bodyMedium

    /** The light circle behind the like and dislike icons. */
    @JvmStatic
    fun softBackground(): Long = Color(0xFFF1F1F4).value.toLong()

    /** The tint of the answer's action icons (regenerate, copy). */
    @JvmStatic
    fun iconTint(): Long = Color(0xFF6E6E78).value.toLong()
}
