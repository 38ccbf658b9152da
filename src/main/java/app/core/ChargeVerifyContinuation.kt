/*
 * Sends the order to the service's verifyOrder for orderId and emits the result to the collector.
 */
package app.core

import com.ixnevia.zigap.model.charge.ChargeVerifyOrder

private suspend fun ChargeVerifyContinuation(
    collector: FlowCollector2,
    owner: ChargeRepository,
    orderId: String,
    order: ChargeVerifyOrder
) {
    collector.emit(owner.api.service.verifyOrder(orderId, order))
}
