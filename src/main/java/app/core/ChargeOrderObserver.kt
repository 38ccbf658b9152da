/*
 * Takes the charge view model's order flow from the fragment and gives it to collectWithTransform,
 * with a ChargeOrderStateHandler for the same fragment as the receiver.
 */
package app.core

import com.ixnevia.zigap.ui.charge.ChargeOrderFragment
import kotlinx.coroutines.CoroutineScope

class ChargeOrderObserver(private val fragment: ChargeOrderFragment) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val flow = fragment.chargeViewModel._chargeOrderFlow
        collectWithTransform(flow, ChargeOrderStateHandler(fragment))
    }

}
