/*
 * Sends the item list through the repository's API and emits the response once to the collector.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class SendListAction(private val repository: MemoryRepository, private val items: List<*>) {
    suspend fun run(collector: FlowCollector<Any?>) {
        val response = repository.source.api.send(items)
        collector.emit(response)
    }
}
