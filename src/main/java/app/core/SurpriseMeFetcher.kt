/*
 * Fetches a surprise question of the given type and mirrors progress in surpriseMeFlow: Loading
 * first, then a success or error state for each emitted result. SurpriseMeFetcher exposes this
 * call as a suspend function of a CoroutineScope, ignoring the scope.
 */
package app.core

import com.ixnevia.zigap.ui.surprise.SurpriseMeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retry

private suspend fun SurpriseMeViewModel.fetchSurpriseMe(type: String) {
    surpriseMeFlow.value = Loading
    surpriseMeRepository.getSurpriseMe(type)
        .flowOn(Dispatchers.IO)
        .retry(10)
        .catch {
            surpriseMeFlow.value = ErrorState(it)
        }
        .collect {
            if (it is SuccessHttp<*>) {
                val data = it.value

                surpriseMeFlow.value = SuccessState(data)
            } else if (it is ErrorHttp) {
                surpriseMeFlow.value = ErrorState(Exception(it.throwable))
            }
        }
}

/** The body of SurpriseMeViewModel.surpriseMe: fetches one question of the given type. */
class SurpriseMeFetcher(private val viewModel: SurpriseMeViewModel, private val type: String, completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchSurpriseMe(type)
}
