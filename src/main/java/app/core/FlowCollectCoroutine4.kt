/*
 * Builds a flow from a reader over the source and collects it with a step that carries the scope,
 * collector state, error handler and completion handler.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class FlowCollectCoroutine4(
    private val scope: DebugCoroutineScope,
    private val flowSource: FlowSource,
    private val collectorState: ComposeState2,
    private val errorHandler: TargetHolder,
    private val onComplete: CompletionHandler
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        try {
            val flow = FlowBuilder.fromSource(SourceReader(flowSource, 0))

            val collector = FlowCollectorStep(
                scope,
                collectorState,
                errorHandler,
                onComplete,
                1
            )

            flow.collect(collector)
        } finally {
            ListUtils.release(scope)
        }
    }
}
