package app.core

/**
 * R8's name of the drawable painter (`DrawablePainter`, left out) as its drawable
 * callback (`PainterCallback`) sees it: a drawable invalidation makes it draw again.
 */
interface N00 {
    fun onDrawableInvalidated()
}
