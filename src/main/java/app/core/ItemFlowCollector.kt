/*
 * Collects the owner's retryFlow, passing each emission to a StateObserver created with 24 and the
 * owner.
 */
package app.core

internal suspend fun itemFlowCollector(owner: ItemViewModel) {
   owner.retryFlow.collect(StateObserver(24, owner))
}
