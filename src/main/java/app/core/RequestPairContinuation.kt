/*
 * Fetches a result for the two strings through the repository's remote API and emits it into this
 * collector.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.emitPair(repository: PairRequestRepository, first: String, second: String) {
    val result = repository.remoteSource.api.fetch(first, second)
    emit(result)
}
