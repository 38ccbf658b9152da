/*
 * Applies a pin or title change to a session optimistically. The in-memory history list is
 * updated, re-sorted and republished first, then the repository call runs, and a failure from its
 * flow reverts the change. UpdateSessionTask is the suspend function object that runs this with
 * the values it captured.
 */
package app.core

import app.core.UiState.Success
import com.ixnevia.zigap.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import io.sentry.android.core.SentryLogcatAdapter

suspend fun CoroutineScope.updatePinnedSession(
    viewModel: MainViewModel,
    isPinned: Boolean,
    title: String,
    sessionId: Long
) {
    try {
        // Ids are compared as Long. A result of -1 means the session is not in the loaded list, so
        // only the repository is updated, and no rollback can happen because previous stays null.
        val index = viewModel.chatHistoryList.indexOfFirst { it.id.toLong() == sessionId }
        var previous: com.ixnevia.zigap.model.sessions.SessionDataItem? = null
        if (index != -1) {
            val oldSession = viewModel.chatHistoryList[index]
            previous = oldSession
            val updatedSession = oldSession.copy(isPinned = isPinned, title = title)
            viewModel.chatHistoryList[index] = updatedSession
            // Pinned sessions come first, then those with a newer updatedOn, so an unpinned
            // session sorts below every pinned one, however recent it is.
            viewModel.chatHistoryList.sortWith(compareByDescending<com.ixnevia.zigap.model.sessions.SessionDataItem> { it.isPinned }.thenByDescending { it.updatedOn })
            // Rebuilding the display list lets observers see the new order at once.
            viewModel._chatSessionListStateFlow.value = Success(viewModel.buildDisplayList())
        }

        // Repository errors restore the session's previous pin and title, and are logged.
        viewModel.sessionsRepository.updateSessionPin(sessionId, title, isPinned)
            .catch { e ->
                previous?.let { old ->
                    val i = viewModel.chatHistoryList.indexOfFirst { it.id.toLong() == sessionId }
                    // The index is looked up again because the sort may have moved the session.
                    if (i != -1) {
                        // Only the pin and title are restored, so other fields that changed since
                        // then are kept.
                        viewModel.chatHistoryList[i] = viewModel.chatHistoryList[i].copy(isPinned = old.isPinned, title = old.title)
                        viewModel.chatHistoryList.sortWith(compareByDescending<com.ixnevia.zigap.model.sessions.SessionDataItem> { it.isPinned }.thenByDescending { it.updatedOn })
                        viewModel._chatSessionListStateFlow.value = Success(viewModel.buildDisplayList())
                    }
                }
                SentryLogcatAdapter.d("updatePinn", "updatePinn:", e)
            }
            .collect()
    } catch (e: Exception) {
        // Exceptions thrown outside the flow's catch, such as while the flow is being created, are
        // only logged and leave the optimistic change in place.
        SentryLogcatAdapter.d("updatePinn", "updatePinn:", e)
    }
}

/** The drawer's pin, unpin or rename of a session (MainViewModel.updateSession). */
class UpdateSessionTask(
    private val viewModel: MainViewModel,
    private val isPinned: Boolean,
    private val title: String,
    private val sessionId: Long,
    completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.updatePinnedSession(viewModel, isPinned, title, sessionId)
}
