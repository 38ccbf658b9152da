/*
 * Fetches from the repository's API with the stored integer query and emits that result once to
 * the collector.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class ValueForwarder(private val repository: SavedMusicRepository, private val query: Int) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val value = repository.api.api.fetch(query)
        collector.emit(value)
    }
}
