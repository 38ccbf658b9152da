/*
 * Fetches one string for the key from the memory API and emits it once per call.
 */
package app.core

class RepositoryValueLoader(
    private val repository: MemoryRepository,
    private val key: String
) {

    suspend fun load(collector: FlowCollector2<in String>) {
        val value = repository.apiMemory.api.fetch(key)
        collector.emit(value)
    }
}
