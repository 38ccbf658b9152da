/*
 * On a press, sets offsetX from the pointer's x minus offsetXState, mirrored against dragItemWidth
 * in RTL. If the press is cancelled, it resets offsetX to 0.
 */
package app.core

class DragOffsetAnimator(
    private val isRtl: Boolean,
    private val dragItemWidth: Float,
    private val offsetX: MutableState<Float>,
    private val offsetXState: ObservedState
) : suspend (PressGestureHandler, OffsetUtils) -> Unit {

    override suspend fun invoke(scope: PressGestureHandler, offset: OffsetUtils) {
        val x = OffsetUtils.x(offset.packedValue)
        // With width 100, x 30 and offsetXState 10, RTL gives 100 - 30 - 10 = 60, and LTR gives 30
        // - 10 = 20.
        if (isRtl) {
            offsetX.setValue(
                dragItemWidth - x - (offsetXState.getValue() as Number).toFloat()
            )
        } else {
            offsetX.setValue(
                x - (offsetXState.getValue() as Number).toFloat()
            )
        }

        try {
            scope.confirmPress()
        } catch (e: PressCancelledException) {
            offsetX.setValue(0f)
        }
    }
}
