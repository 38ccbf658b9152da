package app.core

import retrofit2.HttpException
import retrofit2.Response

/** How the finance repositories and view models make their calls. */
object FinanceCalls {
    /** The body of a successful answer; a refused one throws HttpException. */
    @JvmStatic
    fun <T> body(response: Response<T>): T {
        val body = response.body()
        if (!response.isSuccessful || body == null) throw HttpException(response)
        return body
    }
}

/** Sets flow to Loading, then to the call's SuccessState, or to its ErrorState on failedFlow. */
internal suspend fun publishCall(
    flow: kotlinx.coroutines.flow.MutableStateFlow<Any?>,
    failedFlow: kotlinx.coroutines.flow.MutableStateFlow<Any?> = flow,
    call: suspend () -> Any?
) {
    flow.value = Loading
    try {
        val data = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { call() }
        flow.value = SuccessState(data)
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        failedFlow.value = ErrorState(e)
    }
}
