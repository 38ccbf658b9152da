package app.core

/**
 * R8's name of the drawable painter (the first commit's `DrawablePainter`, left out) as its drawable
 * callback (`PainterCallback`) sees it: a drawable invalidation makes it draw again.
 */
interface N00 {
    fun onDrawableInvalidated()
}
