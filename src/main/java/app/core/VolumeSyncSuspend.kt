package app.core

import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/** Drives the animation state once per frame while the scope stays active. */
class FrameLoopSuspend(
    private val owner: FrameAnimationState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Read once before the loop, so every tick uses the same scale.
        val durationScale = FrameTiming.durationScale(scope.coroutineContext)
        // Ends on cancellation; each pass waits for one frame.
        while (scope.isActive) {
            withFrameNanos(FrameTick(owner, durationScale))
        }
    }
}
