/*
 * Runs a delete-history request as a flow with IO dispatching, retry and error handling, and hands
 * results to a MainViewModel handler.
 */
package app.core

import com.ixnevia.zigap.model.deletehistory.BodyDeleteHistory
import com.ixnevia.zigap.ui.main.MainViewModel
import kotlinx.coroutines.Dispatchers
import app.core.UiState as DeleteHistoryState

class DeleteHistoryCollector(
    private val viewModel: MainViewModel,
    private val deleteHistory: BodyDeleteHistory
) {
    suspend fun collect() {
        // Loading is set before the flow is built, so observers see it for the whole request.
        viewModel.deleteHistoryStateFlow.value = DeleteHistoryState.Loading
        ErrorHandlingFlow(
            FlowBuilder(
                2,
                DeleteHistoryAction(
                    viewModel.deleteHistoryRepository,
                    deleteHistory,
                    null
                )
            )
                .applyContext(Dispatchers.IO)
                .retryFlow(EMISSION_DELAY_TIME_MILL),
            RetryErrorHandler(3, null, viewModel),
            0
        ).collect(MainViewModelHandler(viewModel, 4))
    }

    companion object {
        /**
         * Delay in milliseconds passed to retryFlow.
         */
        private const val EMISSION_DELAY_TIME_MILL = 10L
    }
}
