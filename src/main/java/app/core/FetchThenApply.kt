/*
 * Fetches one record by id through the repository's API service and emits it to the collector.
 */
package app.core

internal class FetchThenApply(
    private val repository: SavedMusicRepository,
    private val id: Int,
) {
    suspend operator fun invoke(collector: FlowCollector2) {
        val result = repository.api.service.fetch(id = id)
        collector.emit(result)
    }
}
