package app.core

// ارسال توضیحات و نمایش نتیجه
class RegistrationTask(
    private val viewModel: PaymentViewModel2,
    private val username: String,
    private val password: String
) {
    suspend fun register() {
        try {
            val response = viewModel.repository.apiCard.api
                .register(username, password)

            // On failure the server's own result message is appended to the shown text.
            if (response.result.isSuccess)
                viewModel.messageView.value =
                    "توضیحات با موفقیت ثبت شد"
            else
                viewModel.messageView.value =
                    "خطا در ثبت توضیحات: ${response.result.message}"

        } catch (e: Exception) {
            viewModel.messageView.value =
                "خطا در برقراری ارتباط با سرور"
        } finally {
            // Runs after success, error reply and exception alike, so the processing flag is
            // always cleared.
            viewModel.processingState.value = false
        }
    }
}
