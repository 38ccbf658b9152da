/*
 * Sends the OTP request to the href of the cached sendOtp settings link, or to the default path,
 * and emits the client's response to the collector.
 */
package app.core

import com.ixnevia.zigap.model.link.Link
import com.ixnevia.zigap.model.sendotp.SendOtpRequest
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun sendOtpCall(repo: OtpRepository,body:SendOtpRequest,emit:FlowCollector<Any?>){
    val language = AppState.currentLanguage
    val sendOtpLink = AppState.settingsCache["sendOtp"] as Link?
    val path = sendOtpLink?.href ?: "authenticate/sendotp"

    emit.emit(repo.api.client.send(path, body))
}
