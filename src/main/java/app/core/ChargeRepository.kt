package app.core

import com.ixnevia.zigap.model.charge.ChargeVerifyOrder
import com.ixnevia.zigap.model.link.Link
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The mobile-charge calls: operators (getOperatores link), the cart, the order, the bank and verify. */
class ChargeRepository(@JvmField val apiChargeImpl: ApiChargeImpl) {
    private val api get() = apiChargeImpl.service

    /** The operators of the getOperatores link, or an error when the link is missing or refused. */
    fun getOperators(): Flow<NetworkResult> = flow {
        val link = (AppGlobals.settingsCache["getOperatores"] as Link?)?.href
        if (link == null) emit(NetworkResult.Error("getOperatores")) else emit(NetworkResult.Success(FinanceCalls.body(api.getOperators(link))))
    }

    suspend fun chargeCreateOrder(url: String) = FinanceCalls.body(api.chargeCreateOrder(url))

    suspend fun chargeOrder(url: String) = FinanceCalls.body(api.chargeOrder(url))

    suspend fun redirectToBank(url: String) = FinanceCalls.body(api.redirectToBank(url))

    suspend fun verifyOrder(url: String, body: ChargeVerifyOrder) = FinanceCalls.body(api.verifyOrder(url, body))
}
