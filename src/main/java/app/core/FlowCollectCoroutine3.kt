/*
 * Collects the SessionStore with collectLatest, cancelling FlowCollectorLoop's unfinished work
 * whenever a newer value arrives.
 */
package app.core

import kotlinx.coroutines.flow.collectLatest

class FlowCollectCoroutine3(
    val globals: AppGlobals
) : suspend (SessionStore) -> Unit {

    override suspend fun invoke(store: SessionStore) {
        store.collectLatest(FlowCollectorLoop(globals))
    }
}
