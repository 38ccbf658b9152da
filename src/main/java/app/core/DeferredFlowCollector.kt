/*
 * Collects the owner's data flow, passing every value to a StateObserver bound to the source.
 */
package app.core

class DeferredFlowCollector(
    private val owner: ViewModelHelper,
    private val source: StateHolder3
) {

    suspend fun collect() {
        val flow = owner.dataFlow
        flow.collect(StateObserver(19, source))
    }
}
