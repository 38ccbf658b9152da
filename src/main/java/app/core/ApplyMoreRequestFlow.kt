package app.core

import com.ixnevia.zigap.model.feedback.body.BodyApplyMore
import com.ixnevia.zigap.ui.main.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retry

suspend fun ApplyMoreRequestFlow(
    mainViewModel: MainViewModel,
    url: String,
    bodyApplyMore: BodyApplyMore
) {
    // retry(10) re-collects the request up to ten more times; only the failure after the last
    // retry reaches onApplyMoreError.
    mainViewModel
        .feedbackRepository
        .applyMoreFlow(url = url, bodyApplyMore)
        .flowOn(Dispatchers.IO)
        .retry(10)
        .catch { mainViewModel.onApplyMoreError(it) }
        .collect(MainViewModelHandler(mainViewModel, 2))
}
