package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.platform.ViewConfiguration

// The press, drag and tap-count readers of MiscUtils' gesture functions, over Compose's public
// pointer input (the app's pointer node, ScopedDensityContinuation, stays out).

object GestureAwaits {
    /** A mouse's slop is this part of the touch slop (an eighth of a dp against 18 dp). */
    @JvmField
    val slopMultiplier: Float = 0.125f / 18f
}

/** The pointer scope's view configuration, as MiscUtils reads it. */
fun AwaitPointerEventScope.config(): ViewConfiguration = viewConfiguration

fun ViewConfiguration.slop(): Float = touchSlop

fun ViewConfiguration.timeoutMillis(): Long = doubleTapTimeoutMillis

/** What a long press and the drag after it report to (collectWithCancel). */
interface TaskSource {
    fun start(position: Offset)

    fun drag(delta: Offset)

    fun complete()

    fun onCancel()
}

/** What a counted tap and the drag after it report to (handleSwipeStep); gesture is a TapTracker count kind. */
interface ActionProcessor {
    fun tryStart(position: Offset, gesture: Int): Boolean

    fun extend(position: Offset, gesture: Int): Boolean

    fun finish()
}

/** The taps counted so far: the last down change and how many came close in time and space. */
class TapTracker(@JvmField val config: ViewConfiguration) {
    @JvmField var count: Int = 0
    @JvmField var lastChange: PointerInputChange? = null

    companion object {
        const val TAP_SINGLE = 1
        const val TAP_DOUBLE = 2
        const val TAP_MULTI = 3
    }
}
