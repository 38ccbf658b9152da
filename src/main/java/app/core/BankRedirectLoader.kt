package app.core

import com.ixnevia.zigap.ui.charge.ChargeViewModel
import kotlinx.coroutines.CoroutineScope

/** Asks for the bank gateway's address of an order; a refusal goes to redirectToBankCatchFlow. */
class BankRedirectLoader(private val vm: ChargeViewModel, private val url: String, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        publishCall(vm.redirectToBankFlow, vm.redirectToBankCatchFlow) { vm.chargeRepository.redirectToBank(url) }
}
