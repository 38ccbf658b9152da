/*
 * Converts drag deltas between packed two-dimensional offsets and values along one axis, flipping
 * signs when reverseDirection is set. drag runs a default-priority transform on dragState.
 * performDrag shares each delta with the nearest ancestor scroll node before and after the node
 * consumes its own part.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.mutableLongStateOf

class DraggableNode(
    @JvmField var dragState: DragState,
    @JvmField var orientation: DragPredicate?,
    var flingSpec: FlingSpec,
    var axis: Orientation,
    var reverseDirection: Boolean,
    var scrollable: NestedFlingConnector,
) {
    @JvmField var dragCount: Int = 1
    @JvmField var flingBehavior: Interpolator = NoOpScrollScope
    val dragHandler: DragHandler = DragHandler(this)
    @JvmField val nestedScrollHandler: LambdaDispatcher = LambdaDispatcher(27, this)

    /**
     * The state starts as the available amount and is handed to SwipeOffsetAnimator; whatever it
     * holds afterwards is returned packed.
     */
    suspend fun drag(available: Long): PackedVelocity {
        val state = mutableLongStateOf(0L)
        state.value = available
        runDrag(InputSource.Default, SwipeOffsetAnimator(this, state, available))
        return PackedVelocity(state.value)
    }

    fun negateIfReversed(value: Float): Float {
        return if (reverseDirection) value * -1 else value
    }

    fun toReversedOffset(offset: Long): Long {
        return if (reverseDirection) OffsetUtils.times(-1.0F, offset) else offset
    }

    fun toMainAxis(offset: Long): Float {
        return if (axis == Orientation.Horizontal) {
            OffsetUtils.getX(offset)
        } else {
            OffsetUtils.getY(offset)
        }
    }

    /**
     * Zero short-circuits to a zero offset; otherwise the value fills the main-axis coordinate and
     * the cross axis is 0, e.g. 5 on Vertical becomes (0, 5).
     */
    fun toAxisOffset(value: Float): Long {
        if (value == 0.0F) {
            return 0L
        }
        return if (axis == Orientation.Horizontal) {
            ImageBlock.toOffset(value, 0.0F)
        } else {
            ImageBlock.toOffset(0.0F, value)
        }
    }

    suspend fun runDrag(source: MutatePriority, block: suspend (DragHandler) -> Unit) {
        dragState.transform(source, StateCollector(block, this))
    }

    companion object {
        // Lets the parent consume first, scrolls along the axis, then offers the rest to the parent
        @JvmStatic
        fun performDrag(
            node: DraggableNode,
            interpolator: Interpolator,
            delta: Long,
            source: Int
        ): Long {
            val scrollNode = node.scrollable.parentNode
            // The ancestor is looked up only when the parent node exists and is attached;
            // otherwise it takes no share and contributes 0.
            val parentBefore = if (scrollNode != null && scrollNode.isAttached) ConfigKey.findAncestor(scrollNode) as ScrollNode? else null

            val preConsumed = parentBefore?.preScroll(source, delta)?: 0L
            val remaining = OffsetUtils.minus(delta, preConsumed)
            // The remaining delta is reversed, reduced to its main-axis value, passed through the
            // interpolator, rebuilt as an axis offset and reversed back, so the consumed amount is
            // in the caller's direction.
            val consumed = node.toReversedOffset(node.toAxisOffset(interpolator.interpolate(node.toMainAxis(node.toReversedOffset(
                OffsetUtils.scale(remaining, 0.0F, if (node.axis == Orientation.Horizontal) 1 else 2))))
            ))
            val leftover = OffsetUtils.minus(remaining, consumed)
            val parentNode = node.scrollable.parentNode
            val parentAfter = if (parentNode != null && parentNode.isAttached) ConfigKey.findAncestor(parentNode) as ScrollNode? else null
            val postConsumed = parentAfter?.postScroll(source, consumed, leftover)?: 0L
            return OffsetUtils.plus(OffsetUtils.plus(preConsumed, consumed), postConsumed)
        }
    }
}
