package app.core

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the answer of a login call into the view model's state: the body of a 2xx answer as
 * SuccessState, otherwise an ErrorState with the server's message. [kind] 1 is the code check,
 * whose accepted answer is stored as the session first.
 */
class SendOtpCollector(private val viewModel: ErrorContext, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val result = value as HttpResponse
        val body = result.body
        if (result.isSuccessful() && body != null) {
            if (kind == 1) viewModel.saveLogin(body as com.ixnevia.zigap.model.veryfyotp.VerifyOtpResponse)
            viewModel.stateFlow.value = SuccessState(body)
        } else {
            viewModel.stateFlow.value = ErrorState(Exception(errorMessage(result)))
        }
    }

    private fun errorMessage(result: HttpResponse): String {
        val text = try {
            result.errorBody?.string()
        } catch (e: java.io.IOException) {
            null
        }
        val message = text?.let { Regex("\"message\"\\s*:\\s*\"([^\"]*)\"").find(it)?.groupValues?.get(1) }
        return message ?: result.raw.message.ifEmpty { result.status.toString() }
    }
}
