package app.core

import com.ixnevia.zigap.ui.charge.ChargeViewModel
import kotlinx.coroutines.CoroutineScope

/** Runs the order call of a top-up (its invoice) and publishes it on chargeOrderFlow. */
class ChargeOrderLambda(private val vm: ChargeViewModel, private val url: String, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = publishCall(vm.chargeOrderFlow) { vm.chargeRepository.chargeOrder(url) }
}
