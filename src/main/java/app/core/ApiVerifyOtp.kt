package app.core

import com.ixnevia.zigap.model.veryfyotp.VerifyOtpRequest
import com.ixnevia.zigap.model.veryfyotp.VerifyOtpResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/** Checks a login code; a right one answers with the user's tokens and profile. */
interface ApiVerifyOtp {
    @POST
    suspend fun verifyOtp(@Url url: String, @Body request: VerifyOtpRequest): ApiResult<VerifyOtpResponse>
}
