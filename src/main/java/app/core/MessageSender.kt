/*
 * Calls the charge API's send with the key and emits its result to the collector.
 */
package app.core

class MessageSender(private val owner: ChargeRepository, private val key: String) {
    suspend fun send(collector: FlowCollector2 <ChargeEntity>) {
        collector.emit(owner.apiCharge.api.send(key, Any()))
    }
}
