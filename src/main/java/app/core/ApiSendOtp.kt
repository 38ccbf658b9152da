package app.core

import com.ixnevia.zigap.model.sendotp.SendOtpRequest
import com.ixnevia.zigap.model.sendotp.SendOtpResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Asks the server to text a login code to a phone number. url is the registry's "sendOtp" link, or
 * a path under the base URL.
 */
interface ApiSendOtp {
    @POST
    suspend fun send(@Url url: String, @Body body: SendOtpRequest): ApiResult<SendOtpResponse>
}
