package app.core

import com.ixnevia.zigap.ui.main.MainViewModel

class CoreHistoryPageLoader(
    private val viewModel: MainViewModel,
    private val searchKey: String
) {
    suspend fun invoke() {
        // A page is requested only with a positive session id, no load in progress and no pending
        // reply.
        if (viewModel.getCurrentSessionId() > 0 && viewModel._historicalChatLoadState.value !is Resource.Loading && !viewModel.isWaitingForResponse) {
            viewModel.isRequestingHistory = true
            viewModel._historicalChatLoadState.emit(Resource.Loading)
            try {
                val token = AppPreferences.getString("TOKEN", "") ?: ""
                viewModel.sseChatManager.startHistoryStream(viewModel.getCurrentSessionId(), searchKey, viewModel.getPageSize(), token)
                // Success returns early and leaves isRequestingHistory true; only a failure resets
                // it.
                return
            } catch (e: Exception) {
                io.sentry.android.core.r.d(viewModel.TAG, "Error requesting pagination history", e)
                viewModel._historicalChatLoadState.emit(Resource.Failure(e))
            }
            viewModel.isRequestingHistory = false
        }
    }
}

/** Loads the session's earlier messages before chatKey. */
class LoadPreviousHistoryTask(private val viewModel: com.ixnevia.zigap.ui.main.MainViewModel, private val chatKey: String, completion: Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        CoreHistoryPageLoader(viewModel, chatKey).invoke()
    }
}
