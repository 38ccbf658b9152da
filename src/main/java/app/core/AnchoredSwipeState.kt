package app.core

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

/**
 * An anchored drag's state (Compose's anchored-draggable state, whose internals the served library
 * keeps to itself): its anchors, the anchors an ongoing drag moves to, the offset and last velocity
 * that its drag scope writes, the drag's target and the current value. DispatchLambda3 cases 1 and 2
 * snap it to a value; `DispatchFunction` 7 and 8 place a node at its offset.
 */
class AnchoredSwipeState(initialValue: Any?, anchors: DraggableAnchors) {
    @JvmField val offsetState: MutableFloatState = mutableFloatStateOf(Float.NaN)
    @JvmField val velocityState: MutableFloatState = mutableFloatStateOf(0.0f)
    @JvmField var dragScope: Any = AnchorDragScope(this)
    private val anchors = anchors
    private val pending = anchors
    private var target: Any? = null
    private var current: Any? = initialValue

    fun currentAnchors(): DraggableAnchors = anchors

    fun pendingAnchors(): DraggableAnchors = pending

    fun setDragTarget(value: Any?) {
        target = value
    }

    fun setCurrentValue(value: Any?) {
        current = value
    }

    /** The current value, as `DispatchFunction`'s offset cases (7, 8) read it. */
    @JvmField val state: AnimatedValue = AnimatedValue { current }

    /** currentAnchors and pendingAnchors under the names cases 7 and 8 call. */
    fun getAnchors(): DraggableAnchors = anchors

    fun getTargetAnchors(): DraggableAnchors = pending

    /** The offset its drag scope last wrote. */
    fun currentPosition(): Float = offsetState.floatValue
}
