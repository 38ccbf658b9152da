package app.core

import com.ixnevia.zigap.ui.surprise.SurpriseMeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retry

private suspend fun SurpriseMeViewModel.fetchSurpriseMe(type: String) {
    // Loading is published before the request starts.
    surpriseMeFlow.value = Resource.Loading
    surpriseMeRepository.getSurpriseMe(type)
        .flowOn(Dispatchers.IO)
        .retry(10)
        .catch {
            surpriseMeFlow.value = Resource.Error(it)
        }
        .collect {
            if (it is SuccessHttp) {
                val data = it.value

                surpriseMeFlow.value = Resource.Success(data)
            } else if (it is ErrorHttp) {
                surpriseMeFlow.value = Resource.Error(Exception(it.throwable))
            }
        }
}
