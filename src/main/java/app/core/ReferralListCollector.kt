/*
 * Runs as a coroutine block that collects the referral view model's list flow into a StateObserver
 * for the fragment; if that collection ever completes, collect then throws DataStoreException.
 */
package app.core

import com.ixnevia.zigap.ui.referralcode.ReferralSentFragment

/** ReferralSentFragment.bindFlow's job: the list state goes to StateObserver's case 22. */
class ReferralListCollector(private val fragment: ReferralSentFragment, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = collect()

    suspend fun collect() {
        fragment.viewModel._getListFlow
            .collect(StateObserver(22, fragment))

        throw DataStoreException(9, 0.toByte())
    }
}
