package app.core

import com.ixnevia.zigap.model.subscriptionHistory.PaymentHistoryResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The paged payment history (plans, top-ups, card-to-card), filtered by type, status and dates. */
interface SubscriptionHistoryApi {
    @GET("payment/history")
    suspend fun getPaymentHistory(
        @Query("type") type: Int?,
        @Query("status") status: Int?,
        @Query("from") from: String?,
        @Query("to") to: String?,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Response<PaymentHistoryResponse>
}
