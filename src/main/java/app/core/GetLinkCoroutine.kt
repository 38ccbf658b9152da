package app.core

import com.ixnevia.zigap.ui.referralcode.ReferralCodeViewModel
import kotlinx.coroutines.CoroutineScope

/** Asks for the user's referral link and publishes it on getLinkFlow. */
class GetLinkCoroutine(private val vm: ReferralCodeViewModel, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        publishCall(vm.getLinkFlow) { vm.referralCodeRepository.createReferrerCode() }
}
