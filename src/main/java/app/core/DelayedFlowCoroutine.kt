package app.core

internal suspend fun runDelayedFlow(flow: SavedState, durationMillis: Long) {
                // durationMillis becomes the animation target, animated with the standard spec.
                val target = OffsetUtils(durationMillis)
                val spec = AnimationSpecs.standard
                flow.animateTo(target, spec)
            }


/** CaseContinuation's case 11: the block it launches to move the position to the new one, animated. */
@Suppress("UNUSED_PARAMETER")
class DelayedFlowCoroutine(
    private val target: SavedState,
    private val offset: Long,
    continuation: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        runDelayedFlow(target, offset)
    }
}
