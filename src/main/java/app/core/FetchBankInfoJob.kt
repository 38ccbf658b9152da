package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * Looks up the bank of the card number whose first six digits are bin and stores it in bankInfo,
 * unless the user has typed another prefix meanwhile.
 */
class FetchBankInfoJob(private val vm: PaymentViewModel2, private val bin: String, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val info = try {
            vm.fetchBankInfo(bin)
        } catch (e: Exception) {
            vm.errorMessage.value = "خطا در برقراری ارتباط با سرور"
            null
        }
        if (vm.lastRequestedBin == bin) vm.bankInfo.value = info
    }
}
