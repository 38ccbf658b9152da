/*
 * Emits into the receiving collector the result of the charge service's send for the request.
 */
package app.core

import app.core.ChargeRepository
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.sendRequest(chargeRepository: ChargeRepository, request: String){
    emit(chargeRepository.api.service.send(request))
}
