package app.core

import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches the redirect bank for the key and emits the result to the collector.
 */
suspend fun FlowCollector<Any?>.loadSession(repository: OrderRepository, key: String): Any? {
    return emit(repository.api.service.fetchRedirectBank(key))
}
