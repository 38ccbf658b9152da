package app.core

internal suspend fun PaymentViewModel2.resendOtpCoroutine() {
    try {
        val response = repository.remote.api.resendOtp()
        if (response.status.isSuccessful()) {
            errorMessage.post("رمز پویا با موفقیت ارسال شد")
            successState.post(true)
        } else {
            // Falls back to a fixed message when the failed response carries no error.
            errorMessage.post(response.error?.message() ?: "خطا در ارسال مجدد رمز پویا")
        }
    } catch (e: Exception) {
        errorMessage.post("خطا در برقراری ارتباط با سرور")
        io.sentry.android.core.r.d("CardViewModel", "Resend OTP failed", e)
    } finally {
        // Runs after success, error response or exception alike, so processingState is always
        // reset.
        processingState.post(false)
    }
}
