/*
 * Posts the OTP verification request to the verifyOtp link's href from the cached settings and
 * emits the API result. When the link or href is missing, it falls back to a fixed relative path.
 */
package app.core

import com.ixnevia.zigap.model.link.Link
import com.ixnevia.zigap.model.veryfyotp.VerifyOtpRequest

class VerifyOtpCoroutine(
    private val repository: VerifyOtpRepository,
    private val request: VerifyOtpRequest,
) {

    suspend fun invokeSuspend(collector: FlowCollector2) {
            val linkObj = AppGlobals.settingsCache["verifyOtp"] as Link?
            val url = linkObj?.href ?: "authenticate/verifyotp"
            
            val result = repository.remote.api.verifyOtp(url, request)
            collector.emit(result)
        }
}
