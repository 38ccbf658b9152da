package app.core

import com.ixnevia.zigap.ui.referralcode.ReferralSentFragment

class ReferralListCollector(private val fragment: ReferralSentFragment) {

    suspend fun collect() {
        fragment.viewModel._getListFlow
            .collect(StateObserver(22, fragment))

        // Reached only if collecting the list flow completes, and then it always throws.
        throw DataStoreException(9, 0.toByte())
    }
}
