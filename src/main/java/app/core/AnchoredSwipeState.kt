package app.core

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

/**
 * An anchored drag's state (Compose's anchored-draggable state, whose internals the served library
 * keeps to itself): its anchors, the anchors an ongoing drag moves to, the offset and last velocity
 * that its drag scope writes, the drag's target and the current value. DispatchLambda3 cases 1 and 2
 * snap it to a value.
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
}
