/*
 * Verifies a payment through the first link of the selected payment method by setting the verify
 * state to Loading and handing publishCall a block that takes the first value of the repository's
 * link flow. OrderPaymentLinkVerifier wraps this as a coroutine body that passes its purchase
 * token in as the method id.
 */
package app.core

import com.ixnevia.zigap.ui.payment.viewmodel.OrderViewModel
import kotlinx.coroutines.flow.first

    suspend fun OrderViewModel.verifyPaymentLink(paymentMethodId: String) {
        val paymentMethod = getSelectedPaymentMethod()
        val links = paymentMethod?.links
        // With no selected method, no links, a null first link or a null href, nothing is emitted
        // and the verify state stays as it was.
        if (paymentMethod == null || links == null) {
            return
        }
        val link = links[0]
        val linkHref = link?.href
        if (link != null && linkHref != null) {
            // Loading is set before the request, so observers see progress while the link flow is
            // read.
            verifyStateflow.value = Loading
            @Suppress("UNCHECKED_CAST") publishCall(verifyStateflow as kotlinx.coroutines.flow.MutableStateFlow<Any?>) { orderRepository.linkFlow(linkHref, paymentMethodId).first() }
        }
    }

/** OrderViewModel.verifyOrder's job: verifies the purchase token at the selected payment method's link. */
class OrderPaymentLinkVerifier(private val viewModel: OrderViewModel, private val purchaseToken: String, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.verifyPaymentLink(purchaseToken)
}
