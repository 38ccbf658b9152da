package app.core

import com.ixnevia.zigap.model.order.OrderApiResponse
import com.ixnevia.zigap.model.payment.RedirectBank
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The order calls of PaymentApi: an order's detail, the bank gateway of a payment method, verify. */
class OrderRepository(@JvmField val api: ApiOrderImpl) {

    suspend fun order(url: String): OrderApiResponse =
        api.service.fetchOrder(url)

    suspend fun redirectBank(url: String): RedirectBank =
        api.service.fetchRedirectBank(url)

    /** Verifies a purchase token at a payment method's link. */
    fun linkFlow(url: String, purchaseToken: String): Flow<Any?> = flow {
        emit(api.service.verifyPurchase(url, purchaseToken))
    }
}
