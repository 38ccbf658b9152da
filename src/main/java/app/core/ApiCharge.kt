package app.core

import com.ixnevia.zigap.model.charge.ChargeOrder
import com.ixnevia.zigap.model.charge.ChargeVerifyOrder
import com.ixnevia.zigap.model.charge.ChargeVerifyOrderResponse
import com.ixnevia.zigap.model.charge.RedirectToBank
import com.ixnevia.zigap.model.link.Link
import com.ixnevia.zigap.model.operator.ResponseOperators
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/** The server's mobile-charge calls; each takes its address from the link registry or an earlier answer. */
interface ApiCharge {
    @GET
    suspend fun getOperators(@Url url: String): Response<List<ResponseOperators>>

    /** A top-up cart's chargePrice link: the links of its order, which ChargeEventHandler hands the order dialog. */
    @GET
    suspend fun chargeCreateOrder(@Url url: String): Response<List<Link>>

    @GET
    suspend fun chargeOrder(@Url url: String): Response<ChargeOrder>

    @GET
    suspend fun redirectToBank(@Url url: String): Response<RedirectToBank>

    @POST
    suspend fun verifyOrder(@Url url: String, @Body body: ChargeVerifyOrder): Response<ChargeVerifyOrderResponse>
}
