package app.core

import com.ixnevia.zigap.model.feedback.body.BodyFeedback
import com.ixnevia.zigap.ui.main.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

suspend fun FeedbackSubmitter(
    mainViewModel: MainViewModel,
    feedback: BodyFeedback
) {
    // Loading is emitted first, so observers see it before any result or error.
    mainViewModel
        ._feedbackStateFlow
        .emit(Loading)

    // catch only handles upstream failures; an exception thrown inside the collecting handler
    // bypasses onFeedbackError.
    mainViewModel
        .feedbackRepository
        .submitReplyFlow(feedback)
        .flowOn(Dispatchers.IO)
        .flowOn(Dispatchers.IO)
        .catch { mainViewModel.onFeedbackError(it) }
        .collect(MainViewModelHandler(mainViewModel, 15))
}

/** Sends the feedback on an answer. */
class SendFeedbackTask(private val viewModel: com.ixnevia.zigap.ui.main.MainViewModel, private val body: com.ixnevia.zigap.model.feedback.body.BodyFeedback, completion: Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        FeedbackSubmitter(viewModel, body)
    }
}
