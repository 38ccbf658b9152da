package app.core

import android.graphics.Canvas

/** The platform canvas a Compose canvas draws into until it is given one (an empty Canvas). */
object CanvasUtils {
    @JvmField val emptyCanvas: Canvas = Canvas()

    /** The platform canvas a Compose canvas draws into. */
    @JvmStatic
    fun toAndroidCanvas(canvas: DrawCanvas): Canvas = canvas.canvas
}
