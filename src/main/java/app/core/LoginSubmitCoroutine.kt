/*
 * Verifies a one-time code: builds a request from the view model's phone data and the device's
 * build details, sets Loading, then runs the verify call on the IO dispatcher and passes its
 * results to SendOtpCollector kind 1.
 */
package app.core

import android.os.Build
import com.ixnevia.zigap.model.veryfyotp.VerifyOtpRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** Submits the one-time [code] for the number the code was sent to. */
class LoginSubmitCoroutine(
    private val viewModel: ErrorContext,
    private val code: String,
    completion: Continuation2<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val request = VerifyOtpRequest(
            phoneNumber = viewModel.normalizedPhone,
            hashCode = viewModel.hashCode,
            otp = code,
            deviceId = Build.ID,
            deviceName = Build.MODEL,
            userAgent = "Android " + Build.VERSION.RELEASE,
            platform = 1
        )
        viewModel.stateFlow.value = Loading
        // Request errors become an ErrorState through catch; errors thrown in the collector are
        // not caught there.
        flow<Any?> {
            val out = this
            // Bridges VerifyOtpCoroutine's own collector type to this flow's collector, passing
            // each value through unchanged.
            VerifyOtpCoroutine(viewModel.verifyRepository, request).invokeSuspend(object : FlowCollector2 {
                override suspend fun emit(value: Any?) = out.emit(value)
            })
        }
            .flowOn(Dispatchers.IO)
            .catch { viewModel.stateFlow.value = ErrorState(it) }
            .collect(SendOtpCollector(viewModel, 1))
    }
}
