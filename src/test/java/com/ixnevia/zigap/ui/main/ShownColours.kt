package com.ixnevia.zigap.ui.main

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.widget.ImageView

/**
 * The colours a control's image puts on its screen: the image drawn (a picture's pixels; a shape's solid
 * colour, since Robolectric's legacy canvas draws no shapes) at the view's alpha over the theme's
 * background, less that background. Empty when the control draws nothing.
 */
fun shownColours(view: ImageView): Set<Int> {
    val image = view.drawable ?: return emptySet()
    val drawn = (image as? GradientDrawable)?.color?.let { setOf(it.defaultColor) } ?: run {
        val bitmap = Bitmap.createBitmap(maxOf(image.intrinsicWidth, 1), maxOf(image.intrinsicHeight, 1), Bitmap.Config.ARGB_8888)
        val bounds = image.copyBounds()
        image.setBounds(0, 0, bitmap.width, bitmap.height)
        image.draw(Canvas(bitmap))
        image.bounds = bounds
        (0 until bitmap.width).flatMap { x -> (0 until bitmap.height).map { y -> bitmap.getPixel(x, y) } }.toSet()
    }
    val background = TypedValue().also { view.context.theme.resolveAttribute(android.R.attr.colorBackground, it, true) }.data
    fun over(colour: Int): Int {
        val a = Color.alpha(colour) / 255f * view.alpha
        fun channel(of: (Int) -> Int) = Math.round(of(colour) * a + of(background) * (1 - a))
        return Color.rgb(channel(Color::red), channel(Color::green), channel(Color::blue))
    }
    return drawn.map(::over).filter { it != (background or 0xFF000000.toInt()) }.toSet()
}
