package app.core

import kotlinx.coroutines.CoroutineScope

class FlowCollectorCoroutine(
    private val source: ObservedState,
    private val target: SavedState
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Values from source reach target until the flow completes.
        val flow = FlowBuilders.fromSupplier(ValueSupplier(source, 5))
        flow.collect(StateForwarder(target, 11, scope))
    }
}
