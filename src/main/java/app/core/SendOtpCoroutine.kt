/*
 * Asks the repository for a one-time code by sending the hash code and the normalized phone
 * number, with the request flow running on the IO dispatcher. Loading is set first, the flow is
 * wrapped by Jb0 with a SuspendErrorHandler, and its values go to SendOtpCollector. Exceptions
 * thrown on this path become ErrorState. SendOtpCoroutine is the coroutine body that starts it.
 */
package app.core

import app.core.Jb0
import com.ixnevia.zigap.model.sendotp.SendOtpRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

    private suspend fun ErrorContext.sendOtp(phoneNumber: String) {
        try {
            // normalizedPhone is stored on the context before the request, so it keeps the last
            // normalized number even if sending fails.
            normalizedPhone = normalizePhone(phoneNumber)
            val payload = SendOtpRequest(
                hashCode = hashCode,
                phoneNumber = normalizedPhone
            )
            stateFlow.value = Loading
            Jb0(
                repository.sendPhoneNumber(payload).flowOn(Dispatchers.IO),
                SuspendErrorHandler(this, null, 0),
                0
            )
                .collect(SendOtpCollector(this@sendOtp, 0))
        } catch (e: Exception) {
            // Covers normalizing, building the request and collecting, replacing Loading with
            // ErrorState.
            stateFlow.value = ErrorState(e)
        }
    }

/** Sends [phoneNumber] for a one-time code; the answer lands in the view model's state. */
class SendOtpCoroutine(
    private val viewModel: ErrorContext,
    private val phoneNumber: String,
    completion: Continuation2<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendOtp(phoneNumber)
    }
}
