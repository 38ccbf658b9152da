/*
 * Runs the search API's query step as a flow body, with start and completion hooks around it, and
 * passes each emitted value back to the API.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Runs the request for the given query and collects its results.
 */
suspend fun ChatSearchFlow(searchRepository: SearchRepository, query: String) {
    val api = searchRepository.apiSearch
    // flowOn moves this body and both hooks to IO, while collect stays on the caller's dispatcher.
    flow<Any?> { api.setQueryValue(this, query) }
        .onStart { api.startLoading(this) }
        .onCompletion { cause -> api.emitMessage(this, cause) }
        .flowOn(Dispatchers.IO)
        .collect { value -> api.reStartRemainingThreads(value) }
}
