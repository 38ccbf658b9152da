package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The order calls of PaymentApi (an order's detail is ResultForwarder3, its bank gateway loadSession); verify. */
class OrderRepository(@JvmField val api: ApiOrderImpl) {

    /** Verifies a purchase token at a payment method's link. */
    fun linkFlow(url: String, purchaseToken: String): Flow<Any?> = flow {
        emit(api.service.verifyPurchase(url, purchaseToken))
    }
}
