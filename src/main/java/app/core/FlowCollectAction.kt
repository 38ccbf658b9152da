/*
 * Turns the state holder into a flow and collects each item into a collector that applies the
 * transform within the given scope.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class FlowCollectAction(private val source: StateHolder3, private val transform: ViewModelHelper<Any, Any, Any>) {
    suspend fun run(scope: CoroutineScope) {
        val input = FlowUtils.toFlow(source)
        val output = FlowItemCollector(transform, scope)
        input.collect(output)
    }
}
