/*
 * Feeds scroll deltas and velocities from the o21 callbacks into scrollState along a fixed
 * vertical orientation. a0 and F turn a delta into a new offset through computeOffset, write it to
 * offsetHolder and return the change packed on the vertical axis. K and z hand a velocity to
 * settle and return the received velocity, or zero when nothing was settled.
 */
package app.core

import app.core.o21

class OverscrollNestedScrollConnection(
    val scrollState: AnimatorValues
) : o21 {
    val orientation: Orientation = Orientation.Vertical

    override fun a0(source: Int, consumed: Long, available: Long): Long {
        if (NestedScrollSource.i(source, 1)) {
            val isHorizontal = orientation == Orientation.Horizontal
            val delta = if (isHorizontal) OffsetUtils.x(available) else OffsetUtils.y(available)

            val scale = scrollState.computeOffset(delta)
            val previousValue = (scrollState.offsetHolder as FloatHolder).getFloat()
            // A stored NaN counts as 0, so the first call reports the whole new offset as the
            // change. For example, with the holder at NaN and computeOffset giving 12, the result
            // packs (0, 12).
            val actualPrevious = if (previousValue.isNaN()) 0f else previousValue
            (scrollState.offsetHolder as FloatHolder).setFloat(scale)
            val change = scale - actualPrevious

            // Since orientation is fixed at Vertical, deltaX is always 0 and only y carries the
            // change.
            val deltaX = if (orientation == Orientation.Horizontal) change else 0f
            val deltaY = if (orientation == Orientation.Vertical) change else 0f
            return OffsetPacking.pack(deltaX, deltaY)
        }
        return 0L
    }

    override fun F(source: Int, consumed: Long): Long {
        val isHorizontal = orientation == Orientation.Horizontal
        val delta = if (isHorizontal) OffsetUtils.x(consumed) else OffsetUtils.y(consumed)

        // Unlike a0, F returns 0 for zero or positive deltas and changes the offset only for
        // negative ones.
        if (delta < 0f && NestedScrollSource.i(source, 1)) {
            val scale = scrollState.computeOffset(delta)
            val previousValue = (scrollState.offsetHolder as FloatHolder).getFloat()
            val actualPrevious = if (previousValue.isNaN()) 0f else previousValue
            (scrollState.offsetHolder as FloatHolder).setFloat(scale)
            val change = scale - actualPrevious

            val deltaX = if (orientation == Orientation.Horizontal) change else 0f
            val deltaY = if (orientation == Orientation.Vertical) change else 0f
            return OffsetPacking.pack(deltaX, deltaY)
        }
        return 0L
    }

    override suspend fun K(received: Long): PackedVelocity {
        val isHorizontal = orientation == Orientation.Horizontal
        val velocity = if (isHorizontal) PackedVelocity.getX(received) else PackedVelocity.getY(received)
        val currentScale = scrollState.currentOffset()

        if (velocity < 0f) {
            // With no anchors the maximum is NaN, and a comparison against NaN is false, so
            // nothing settles.
            val maxScale = scrollState.anchors().scrollValues.values.toList().maxOrNull() ?: Float.NaN

            // Settles only while the offset lies beyond the largest anchor value
            return if (currentScale > maxScale) {
                scrollState.settle(velocity)
                PackedVelocity(received)
            } else {
                PackedVelocity(0L)
            }
        }
        return PackedVelocity(0L)
    }

    override suspend fun z(consumed: Long, received: Long): PackedVelocity {
        val isHorizontal = orientation == Orientation.Horizontal
        val velocity = if (isHorizontal) PackedVelocity.getX(received) else PackedVelocity.getY(received)
        // z settles with a velocity of either sign and always reports the full received velocity.
        scrollState.settle(velocity)
        return PackedVelocity(received)
    }
}
