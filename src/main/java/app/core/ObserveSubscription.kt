/*
 * Collects the payment view model's subscription state flow through collectWithTransform into a
 * SubscriptionCollector that carries the three spacing specs.
 */
package app.core

import com.ixnevia.zigap.ui.payment.viewmodel.PaymentViewModel

internal class ObserveSubscription(
    private val model: PaymentViewModel,
    private val first: SpacingSpec,
    private val second: SpacingSpec,
    private val third: SpacingSpec,
) {
    suspend operator fun invoke() {
        model._subscriptionStateFlow.collectWithTransform(
            SubscriptionCollector(
                first = first,
                second = second,
                third = third,
            ),
        )
    }
}
