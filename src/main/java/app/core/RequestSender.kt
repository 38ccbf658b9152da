/*
 * Flow body that fetches once through the repository's apiMemory adapter and emits that value to
 * the collector.
 */
package app.core

class RequestSender(private val client: MemoryRepository) : suspend (FlowCollector2) -> Unit {
    override suspend fun invoke(collector: FlowCollector2) {
        val adapterResponseManager = client.apiMemory
        val c = adapterResponseManager.adapter.fetch()
        collector.emit(c)
    }
}
