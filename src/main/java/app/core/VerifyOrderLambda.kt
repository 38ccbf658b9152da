package app.core

import com.ixnevia.zigap.model.charge.ChargeVerifyOrder
import com.ixnevia.zigap.ui.charge.ChargeViewModel
import kotlinx.coroutines.CoroutineScope

/** Asks whether an order was paid and publishes the answer on verifyStateflow. */
class VerifyOrderLambda(
    private val vm: ChargeViewModel,
    private val link: String,
    private val body: ChargeVerifyOrder,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = publishCall(vm.verifyStateflow) { vm.chargeRepository.verifyOrder(link, body) }
}
