package app.core

import com.ixnevia.zigap.ui.referralcode.ReferralCodeViewModel
import kotlinx.coroutines.CoroutineScope

/** Loads the people referred by the user and publishes them on getListFlow. */
class GetListCoroutine(private val vm: ReferralCodeViewModel, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        publishCall(vm.getListFlow) { vm.referralCodeRepository.referrals().getOrThrow() }
}
