/*
 * Feeds every value of the order view model's verification flow into an OrderCollector wrapping
 * the given SpacingSpec.
 */
package app.core

import com.ixnevia.zigap.ui.payment.viewmodel.OrderViewModel

class OrderStateCollectCoroutine(
    private val viewModel: OrderViewModel,
    private val collector: SpacingSpec
) {
    suspend operator fun invoke() {
        viewModel._verifyStateflow
            .collect(
                OrderCollector(collector, 1)
            )
    }
}
