package app.core

import android.graphics.Canvas

/** A drawing canvas over a platform Canvas (Compose's AndroidCanvas). */
class CanvasHolder {
    @JvmField var canvas: Canvas = CanvasUtils.emptyCanvas
}
