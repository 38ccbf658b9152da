package app.core

import com.ixnevia.zigap.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Opens a past session from the drawer: its newest page of messages arrives on the history stream
 * (chat key "0" is the first page).
 */
class LoadSessionHistoryTask(
    private val viewModel: MainViewModel,
    private val sessionId: Long,
    completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val token = AppPreferences.getString("TOKEN", "") ?: ""
        viewModel.sseChatManager.startHistoryStream(sessionId, "0", viewModel.getPageSize(), token)
    }
}
