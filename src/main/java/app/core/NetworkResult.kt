package app.core

/**
 * The result of a network call as the charge screens read it: the loading state, a success with its
 * data, or an error with the message to show. Each is also the app's UiState of the same kind.
 */
interface NetworkResult {
    class Success<out T>(data: T) : SuccessState<T>(data), NetworkResult

    class Error(@JvmField val message: String?) : ErrorState(Exception(message)), NetworkResult

    companion object {
        @JvmField
        val Loading: UiState<Nothing> = app.core.Loading
    }
}

/** The user-facing messages of failed calls. */
object ApiConfig {
    const val RETRY_MESSAGE = "ارتباط با سرور برقرار نشد، دوباره تلاش کنید"

    @JvmStatic
    fun getMessageForStatusCode(code: Int): String = when (code) {
        400 -> "درخواست نامعتبر است"
        401, 403 -> "دسترسی مجاز نیست"
        404 -> "موردی یافت نشد"
        else -> "خطای $code"
    }
}

/** Logs this text at debug level under tag. */
fun String.d(tag: String) {
    android.util.Log.d(tag, this)
}
