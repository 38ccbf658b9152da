/*
 * Feeds each redirect-to-bank value from the fragment's charge view model into a
 * RedirectToBankAction through collectLatestSafe.
 */
package app.core

import com.ixnevia.zigap.ui.charge.ChargeOrderFragment

class ChargeRedirectCollector(private val fragment: ChargeOrderFragment) {

    suspend fun collect() {
        val flow = fragment.chargeViewModel._redirectToBankFlow
        flow.collectLatestSafe(RedirectToBankAction(fragment, null))
    }
}
