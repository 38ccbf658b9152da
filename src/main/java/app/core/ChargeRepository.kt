package app.core

import com.ixnevia.zigap.model.charge.ChargeVerifyOrder
import com.ixnevia.zigap.model.link.Link
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The mobile-charge calls: operators (getOperatores link), the cart, the order, the bank and verify. */
class ChargeRepository(@JvmField val apiChargeImpl: ApiChargeImpl) {
    @JvmField val api: ApiChargeImpl = apiChargeImpl

    /** The operators of the getOperatores link, or an error when the link is missing or refused. */
    fun getOperators(): Flow<NetworkResult> = flow {
        val link = (AppGlobals.settingsCache["getOperatores"] as Link?)?.href
        if (link == null) emit(NetworkResult.Error("getOperatores")) else emit(NetworkResult.Success(FinanceCalls.body(api.service.getOperators(link))))
    }

    suspend fun chargeCreateOrder(url: String) = FinanceCalls.body(api.service.chargeCreateOrder(url))

    suspend fun chargeOrder(url: String) = FinanceCalls.body(api.service.chargeOrder(url))

    suspend fun redirectToBank(url: String) = FinanceCalls.body(api.service.redirectToBank(url))

    suspend fun verifyOrder(url: String, body: ChargeVerifyOrder) = FinanceCalls.body(api.service.verifyOrder(url, body))
}
