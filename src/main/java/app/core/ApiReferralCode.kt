package app.core

import com.ixnevia.zigap.model.referralcode.ReferralGetListResponse
import com.ixnevia.zigap.model.share.ResponseShare
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/** The server's referral-code calls, at the createReferrerCode and getReferredPersons links. */
interface ApiReferralCode {
    @GET
    suspend fun fetch(@Url url: String): Response<ResponseShare>

    @GET
    suspend fun getReferredPersons(@Url url: String): Response<ReferralGetListResponse>
}
