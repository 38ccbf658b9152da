/*
 * Bridges a callback registration into a channel flow: invoke registers one CallbackCollector
 * built from the producer scope and collector, then suspends until the channel closes.
 */
package app.core

import com.bumptech.glide.RequestBuilder
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class CallbackFlowCollector<T, K>(
    private val collector: MusicPlayerUtils<Map<K, T>>,
    private val producer: RequestBuilder<*>,
    private val transform: Store,
) {

    suspend operator fun invoke(postOffice: ProducerScope<Map<K, T>>) {
        // The same instance is registered here and unregistered on close, so both calls must
        // receive this one object.
        val coroutineScope = CallbackCollector(postOffice, collector)

        producer.register(coroutineScope, coroutineScope, producer, RegistrationCallback(1))

        // Keeps the callback registered until the flow's collector goes away
        postOffice.awaitClose { transform.unregister(coroutineScope) }
    }
}
