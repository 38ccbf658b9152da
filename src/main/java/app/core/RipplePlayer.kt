/*
 * Draws one pressed ripple. start builds a RippleDrawable tinted with the colour at the given
 * alpha, sizes it from the packed size, puts its hotspot at the press point and sets it pressed.
 * stop clears the state so the ripple can fade out. Each start and stop, and each redraw the
 * drawable asks for, runs the onInvalidate callback passed to the latest start.
 */
package app.core

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.view.View
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * Compose material's ripple host view (CaseContinuation's case 8): the platform's RippleDrawable,
 * pressed at the press's point by start and let go by stop; each change asks the owner to redraw.
 */
class RipplePlayer(context: Context) : View(context) {
    private var ripple: RippleDrawable? = null
    private var onInvalidate: (() -> Unit)? = null

    fun start(
        press: RecordEvent,
        bounded: Boolean,
        size: Long,
        radius: Int,
        color: ULong,
        alpha: Float,
        onInvalidate: () -> Unit
    ) {
        val tint = ColorStateList.valueOf(Color(color).copy(alpha = alpha).toArgb())
        // A white mask keeps a bounded ripple inside the bounds; with a null mask the ripple is
        // unbounded.
        val drawable = RippleDrawable(tint, null, if (bounded) ColorDrawable(android.graphics.Color.WHITE) else null)
        // This view is the callback, so the drawable's redraw requests reach invalidateDrawable
        // below.
        drawable.callback = this
        drawable.radius = radius
        drawable.setBounds(0, 0, OffsetUtils.extractX(size).toInt(), OffsetUtils.extractY(size).toInt())
        drawable.setHotspot(press.x, press.y)
        drawable.state = intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled)
        ripple = drawable
        this.onInvalidate = onInvalidate
        onInvalidate()
    }

    fun stop() {
        ripple?.state = intArrayOf()
        onInvalidate?.invoke()
    }

    override fun invalidateDrawable(drawable: Drawable) {
        onInvalidate?.invoke()
    }

    /**
     * The ripple counts as this view's own drawable, so the drawable requests it makes through
     * this view are accepted.
     */
    override fun verifyDrawable(who: Drawable): Boolean = who === ripple || super.verifyDrawable(who)

    override fun onDraw(canvas: Canvas) {
        ripple?.draw(canvas)
    }
}
