package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine a draggable launches when a drag stops: its onDragStopped (rewindSeekState) with the velocity along its
 * axis (the orientation it was made with), mirrored while seeking (reversed), as MultiActionLambda 24 mirrors the deltas.
 */
class SeekToCoroutine(
    private val controller: AudioSeekController,
    private val velocity: Long,
    completion: Continuation<*>?
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        val along = if (controller.listener == Orientation.Vertical) PackedVelocity.getY(velocity) else PackedVelocity.getX(velocity)
        controller.rewindSeekState.invoke(scope as CoroutineScope, if (controller.seeking) -along else along)
    }
}
