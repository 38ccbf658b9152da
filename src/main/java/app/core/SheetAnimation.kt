/*
 * Coroutine body that flings a ScrollableNode's drag controller with a velocity packed from the
 * controller's axis and the timeout. If the controller has an orientation and can scroll in either
 * direction, the fling runs through that orientation. Otherwise an OffsetSumLambda is given the
 * velocity and invoked directly.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class SheetAnimation(
    private val owner: ScrollableNode,
    private val timeoutMs: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val controller = owner.dragController
        // The packed value only carries the component along the controller's axis.
        val velocity = if (controller.axis == Orientation.Horizontal) PackedVelocity.pack(0f, 0f, 1, timeoutMs) else PackedVelocity.pack(0f, 0f, 2, timeoutMs)
        val req = OffsetSumLambda(controller)
        val trigger = controller.orientation
        // Either direction is enough, so a node stopped at one end still flings the other way.
        if (trigger != null && (controller.dragState.canScrollForward() || controller.dragState.canScrollBackward())) {
            trigger.applyFling(velocity, req)
            return
        }
        // Fallback path, taken when there is no orientation or no room to scroll.
        val request2 = OffsetSumLambda(controller)
        request2.velocity = velocity
        request2.invoke(Unit)
    }
}
