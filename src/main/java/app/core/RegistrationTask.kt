/*
 * Runs as a suspend lambda on a CoroutineScope. It sends the two strings to the card API's
 * addDescriptionToReceipt and posts a Persian result message to messageView.
 */
package app.core

// ارسال توضیحات و نمایش نتیجه
class RegistrationTask(
    private val viewModel: PaymentViewModel2,
    private val username: String,
    private val password: String
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As the receipt sheet's add button (ClickActionListener2 3) starts it, with the completion it leaves null. */
    constructor(viewModel: PaymentViewModel2, username: String, password: String, completion: Any?) : this(viewModel, username, password)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = register()

    suspend fun register() {
        try {
            val response = viewModel.repository.apiCard.card
                .addDescriptionToReceipt(username, password)

            // A failed response adds the text from ApiErrors.message to the error message. A
            // thrown exception gives a fixed connection error instead.
            if (response.isSuccessful)
                viewModel.messageView.value =
                    "توضیحات با موفقیت ثبت شد"
            else
                viewModel.messageView.value =
                    "خطا در ثبت توضیحات: ${ApiErrors.message(response)}"

        } catch (e: Exception) {
            viewModel.messageView.value =
                "خطا در برقراری ارتباط با سرور"
        } finally {
            // Clears processingState on every path: success, error or exception.
            viewModel.processingState.value = false
        }
    }
}
