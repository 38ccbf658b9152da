// Stands in for src/main/java/app/core/ColorValue.java, a renamed copy of Compose's Color internals
// (colour-space packing and conversion) that stays left out: the same name, handing on to the real
// androidx.compose.ui.graphics.Color, whose packed longs the composables pass around.
package app.core

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace

/** A packed Compose colour kept as an object (Compose's boxed Color). */
class ColorValue(@JvmField val value: Long) {
    override fun equals(other: Any?): Boolean = other is ColorValue && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = color(value).toString()

    companion object {
        @JvmField val BLACK: Long = packed(Color.Black)
        @JvmField val DARK_GRAY: Long = packed(Color.DarkGray)
        @JvmField val GRAY: Long = packed(Color.Gray)
        @JvmField val LIGHT_GRAY: Long = packed(Color.LightGray)
        /** The memory screen's header, chip and cancel-button surface (white). */
        @JvmField val SURFACE: Long = packed(Color.White)
        /** The memory screen's muted "nothing found" text (gray). */
        @JvmField val MUTED_TEXT: Long = packed(Color.Gray)
        @JvmField val WHITE: Long = packed(Color.White)
        @JvmField val RED: Long = packed(Color.Red)
        @JvmField val BLUE: Long = packed(Color.Blue)
        @JvmField val TRANSPARENT: Long = packed(Color.Transparent)
        @JvmField val TRANSPARENT_IN_SPACE: Long = packed(Color.Unspecified)

        /** What an offscreen border image is cleared to before it is drawn (transparent). */
        @JvmField val BASE_COLOR: Long = TRANSPARENT

        /** The onboarding sheet's colours: its background, the close icon, and the back button's text. */
        @JvmField val background: Long = WHITE
        @JvmField val iconTint: Long = GRAY
        @JvmField val buttonContent: Long = packed(Color(0xFF212121))
        @JvmField val buttonDisabledContent: Long = packed(Color(0xFFBDBDBD))

        /** The ad screen's colours: its backdrop behind the media, and the shade its overlays darken with. */
        @JvmField val BACKDROP: Long = WHITE
        @JvmField val SHADE: Long = BLACK

        /** The colour with its alpha replaced (copy). */
        @JvmStatic fun withAlpha(alpha: Float, value: Long): Long = copy(alpha, value)

        /** The id of the colour space of Color.Unspecified (sRGB's). */
        const val UNSPECIFIED_ID: Int = 0

        private fun packed(color: Color): Long = color.value.toLong()

        private fun color(value: Long): Color = Color(value.toULong())

        /** The colour with its alpha replaced. */
        @JvmStatic fun copy(alpha: Float, value: Long): Long = packed(color(value).copy(alpha = alpha))

        @JvmStatic fun equalsColor(a: Long, b: Long): Boolean = a == b

        @JvmStatic fun getAlpha(value: Long): Float = color(value).alpha

        @JvmStatic fun getRed(value: Long): Float = color(value).red

        @JvmStatic fun getGreen(value: Long): Float = color(value).green

        @JvmStatic fun getBlue(value: Long): Float = color(value).blue

        @JvmStatic fun getColorSpace(value: Long): ColorSpace = color(value).colorSpace

        @JvmStatic fun convert(value: Long, target: ColorSpace): Long = packed(color(value).convert(target))

        @JvmStatic fun convert(value: Long, target: ColorSpaceTarget): Long = convert(value, target.space)
    }
}
