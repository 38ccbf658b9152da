/*
 * Fetches the key through the SseClient's appHttpClient api and emits that single result to the
 * collector.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class RepositoryFetchCoroutine(
    val manager: SseClient,
    val key: String,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(manager.appHttpClient.api.fetch(key))
    }
}
