package app.core

import com.ixnevia.zigap.model.sendotp.SendOtpRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Sends a phone number for a one-time code (the sendOtp link of the link registry). */
class OtpRepository(@JvmField val api: ApiSendOtpImpl) {
    fun sendPhoneNumber(body: SendOtpRequest): Flow<Any?> = flow { sendOtpCall(this@OtpRepository, body, this) }
}
