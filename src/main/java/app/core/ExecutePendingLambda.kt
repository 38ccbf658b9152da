/*
 * Hands a StoreBlock wrapping the store to StateFlowFactory.executeLocked.
 */
package app.core

internal suspend fun ExecutePendingLambda(store: LocalStore) {
    StateFlowFactory.executeLocked(StoreBlock(store))
}
