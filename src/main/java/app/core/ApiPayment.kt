package app.core

import com.ixnevia.zigap.model.payment.Payment
import com.ixnevia.zigap.model.subscription.profile.SubscriptionProfile
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/** The subscription calls: the paged plans (userSubscriptions link), a plan's durations (planDurations link), the energy left. */
interface ApiPayment {
    @GET
    suspend fun fetch(@Url url: String, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Response<Payment>

    @GET
    suspend fun planDurations(@Url url: String): Response<List<Payment.Data>>

    /** The energy left to the user, by feature. */
    @GET("subscription/remaining-energy")
    suspend fun remainingEnergy(): Response<SubscriptionProfile>

    /** The media file at a link, as its bytes. */
    @GET
    suspend fun getMedia(@Url url: String): ResponseBody
}

class ApiPaymentImpl(@JvmField val service: ApiPayment)
