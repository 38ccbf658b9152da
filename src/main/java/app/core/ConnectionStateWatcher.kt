/*
 * Pushes connection states from a flow into a resource, either directly or under a supplied
 * coroutine context.
 */
package app.core

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class ConnectionStateWatcher(
    private val flow: CoroutineContext,
    private val state: Flow<ConnectionState>
) {
    suspend fun watch(resource: ResourceSource) {
        // Without a dedicated context the flow is collected in place.
        if (flow == EmptyCoroutineContext) {
            state.collect { resource.setValue(it) }
        } else {
            // With a real context, collection is handed to a MusicFetchCollector run under that
            // context.
            AppUtils.withContextAndSuspend(flow) {
                MusicFetchCollector(state, resource).run()
            }
        }
    }
}
