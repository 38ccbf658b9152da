/*
 * Asks the card API to resend the OTP. On success it posts a message and a true success state. On
 * failure it posts the server's error message or a fixed fallback. A thrown exception posts a
 * connection error instead. processingState is always set to false afterwards.
 */
package app.core

internal suspend fun PaymentViewModel2.resendOtpCoroutine() {
    try {
        val response = repository.apiCard.card.sendOtp()
        if (response.isSuccessful) {
            errorMessage.post("رمز پویا با موفقیت ارسال شد")
            successState.post(true)
        } else {
            errorMessage.post(response.errorBody?.let { ApiErrors.message(response) } ?: "خطا در ارسال مجدد رمز پویا")
        }
    } catch (e: Exception) {
        errorMessage.post("خطا در برقراری ارتباط با سرور")
        io.sentry.android.core.r.d("CardViewModel", "Resend OTP failed", e)
    } finally {
        processingState.post(false)
    }
}
