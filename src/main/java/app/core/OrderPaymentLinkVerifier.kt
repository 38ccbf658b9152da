package app.core

import app.core.Jb0
import com.ixnevia.zigap.ui.payment.viewmodel.OrderViewModel

    private suspend fun OrderViewModel.verifyPaymentLink(paymentMethodId: String) {
        val paymentMethod = getSelectedPaymentMethod()
        val links = paymentMethod?.links
        // With no selected method or no links, returns without touching verifyStateflow.
        if (paymentMethod == null || links == null) {
            return
        }
        // Only the first link is used; an empty links throws here.
        val link = links[0]
        val linkHref = link?.href
        if (link != null && linkHref != null) {
            // Loading is set only once a usable href exists.
            verifyStateflow.value = Loading
            Jb0(
                orderRepository.linkFlow(linkHref, paymentMethodId),
                OrderCollectFailureHandler(this, 2),
                0
            )
                .collect(LinkCollector(this, 2))
        }
    }
