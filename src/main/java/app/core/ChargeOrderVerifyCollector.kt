/*
 * Feeds the charge view model's latest verify state into a ChargeResultCollector for this
 * fragment.
 */
package app.core

import com.ixnevia.zigap.ui.charge.ChargeOrderFragment
import kotlinx.coroutines.flow.collectLatest

    private suspend fun ChargeOrderFragment.collectVerifyState() {
        chargeViewModel._verifyStateflow
            .collectLatest(ChargeResultCollector(this))
    }
