package app.core

import com.ixnevia.zigap.ui.charge.ChargeViewModel
import kotlinx.coroutines.CoroutineScope

/** Runs the create-order (cart) call of a top-up and publishes it on chargeCreateOrderFlow. */
class CreateOrderLambda(private val vm: ChargeViewModel, private val url: String, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = publishCall(vm.chargeCreateOrderFlow) { vm.chargeRepository.chargeCreateOrder(url) }
}
