/*
 * Loads the operator list into the view model's getOperatorsFlow. It posts Loading, runs the
 * repository flow on the IO dispatcher, and writes each emitted result, or a message built from a
 * thrown exception, on the main dispatcher. The class form is the coroutine body that hands its
 * view model to this function.
 */
package app.core

import com.ixnevia.zigap.ui.charge.ChargeViewModel
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import retrofit2.HttpException

internal suspend fun chargeOperatorsCollector(vm:ChargeViewModel){
    vm.getOperatorsFlow.value = NetworkResult.Loading

    // catch sees only upstream failures: HTTP 500 and above and IO errors give RETRY_MESSAGE,
    // other HTTP codes such as 404 go through getMessageForStatusCode, and anything else uses the
    // exception message.
    vm.chargeRepository.getOperators()
        .flowOn(Dispatchers.IO)
        .catch { e ->
            val userMessage = when (e) {
                is HttpException -> if (e.code() >= 500) ApiConfig.RETRY_MESSAGE else ApiConfig.getMessageForStatusCode(e.code())
                is IOException -> ApiConfig.RETRY_MESSAGE
                else -> e.message
            }
            withContext(Dispatchers.Main) {
                vm.getOperatorsFlow.value = NetworkResult.Error(userMessage)
            }
        }
        .collect { result ->
            when (result) {
                is NetworkResult.Error -> {
                    "Operators API Error: ${result.message}".d("OperatorRetry")
                    withContext(Dispatchers.Main) {
                        vm.getOperatorsFlow.value = result
                    }
                }

                else -> {
                    withContext(Dispatchers.Main) {
                        vm.getOperatorsFlow.value = result
                    }
                }
            }
        }
}

/** The coroutine that ChargeViewModel.getOperatorsList launches. */
class ChargeOperatorsCollector(private val vm: ChargeViewModel, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = chargeOperatorsCollector(vm)
}
