/*
 * Drives deleteAllFlow through one delete-all request: it is set to Loading, then the flow built
 * from DeleteAllChatJob runs, and its emitted value becomes SuccessState or its error becomes
 * ErrorState.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** The body of ProfileSettingsViewModel.deleteAllHistory: every chat of the user is deleted on the server. */
class DeleteAllHistoryTask(private val viewModel: ProfileSettingsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.deleteAllFlow.value = Loading
        // flowOn moves only the upstream job to the IO dispatcher; catch and collect stay in the
        // calling coroutine, which writes deleteAllFlow.
        flow(DeleteAllChatJob(viewModel.deleteAllRepository))
            .flowOn(Dispatchers.IO)
            .catch { viewModel.deleteAllFlow.value = ErrorState(it) }
            .collect { viewModel.deleteAllFlow.value = SuccessState(it) }
    }
}
