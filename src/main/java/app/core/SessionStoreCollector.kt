/*
 * Forwards each store to collectWith with a ClosestSampleFinder for the owner.
 */
package app.core

class SessionStoreCollector(
    private val owner: SessionHost
) {
    suspend fun collect(value: SessionStore) {
        JsonTypeAdapters.collectWith(value, ClosestSampleFinder(owner, null))
    }
}
