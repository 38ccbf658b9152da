/*
 * Collects a session with a DragOffsetAnimator built from the direction, start offset, spacing and
 * holder; the onCollect callback builds a new DispatchFunction from the scope, gate and max holder
 * and runs it.
 */
package app.core

class ProcessingLoop(
    private val reverseDirection: Boolean,
    private val startOffset: Float,
    private val spacing: SpacingSpec,
    private val holder: ValueHolder,
    private val scope: CoroutineScope,
    private val gate: app.core.ExecutionGate,
    private val maxHolder: ValueHolder
) {
    suspend fun run(session: app.core.SessionStore) {
        AwaitUtils.collectWithDefaults(
            session = session,
            collector = DragOffsetAnimator(reverseDirection, startOffset, spacing, holder),
            onCollect = {
                DispatchFunction(
                    scope,
                    gate,
                    maxHolder
                ).run()
            }
        )
    }
}
