/*
 * Emits the result of the repository API's fetchPage(1, 1000) call to the given collector.
 */
package app.core

class DelayedInvokeCoroutine(private val repository: SavedMusicRepository) {

    suspend fun run(collector: FlowCollector2) {
        collector.emit(repository.api.api.fetchPage(1, 1000))
    }
}
