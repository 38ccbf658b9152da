package app.core

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper

/**
 * The drawable painter's Drawable.Callback (`DispatchLambda` case 18 makes it lazily): an invalidation
 * redraws the painter, scheduled frames run on the main thread.
 */
class PainterCallback(private val kind: Int, private val painter: N00) : Drawable.Callback {
    override fun invalidateDrawable(who: Drawable) {
        painter.onDrawableInvalidated()
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        mainHandler.postAtTime(what, `when`)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        mainHandler.removeCallbacks(what)
    }

    private companion object {
        val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    }
}
