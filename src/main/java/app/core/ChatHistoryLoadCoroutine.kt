/*
 * Restarts the SSE connection for one chat session: it drops the current connection, marks
 * historical loading, then reconnects with the stored token.
 */
package app.core

import com.ixnevia.zigap.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope

class ChatHistoryLoadCoroutine(
    val viewModel: MainViewModel,
    val chatId: String,
    val sessionId: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sseChatManager.disconnect()
        viewModel._historicalChatLoadState.emit(NetworkOutcome.Loading)
        // Only chat id "0" also puts the c2c chat state into Loading.
        if (chatId == "0") {
            viewModel._c2cChatStateFlow.emit(NetworkOutcome.Loading)
        }
        // A missing TOKEN preference becomes an empty string, never null.
        val token = SharedPrefs.getString("TOKEN", "") ?: ""
        viewModel.sseChatManager.connect(sessionId, chatId, token)
    }
}
