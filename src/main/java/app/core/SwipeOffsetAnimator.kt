package app.core

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.MutableLongState

class SwipeOffsetAnimator(
    private val target: DraggableNode,
    private val state: MutableLongState,
    private val durationOffset: Long
) : suspend (DragHandler) -> Unit {
    override suspend fun invoke(event: DragHandler) {
        val scope = ScaleMapper(target, event)
        val flingHandler = target.flingSpec
        // The previous value is captured before the fling suspends
        val previous = state.value
        // Only the velocity along the drag axis is flung, sign-flipped when the node is reversed.
        val start = target.negateIfReversed(if (target.axis == Orientation.Horizontal) PackedVelocity.getX(durationOffset) else PackedVelocity.getY(durationOffset))
        val consumed = flingHandler.fling(scope, start)
        val b = target.negateIfReversed(consumed.toFloat())
        // The consumed amount is packed back on the same axis; the other axis is zero.
        state.value = if (target.axis == Orientation.Horizontal) PackedVelocity.pack(b, 0.0f, 2, previous) else PackedVelocity.pack(0.0f, b, 1, previous)
    }
}
