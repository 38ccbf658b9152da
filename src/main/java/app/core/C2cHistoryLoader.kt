/*
 * Starts loading one more page of client-to-client chat history for this chat, but only when a
 * session exists, more history remains and history is being viewed. It also skips the load if a
 * history request or a response is still pending. If the stream fails to start, the request flag
 * is cleared and an error state is emitted.
 */
package app.core

import com.ixnevia.zigap.ui.main.MainViewModel

class C2cHistoryLoader(
    private val viewModel: MainViewModel,
    private val chatId: String,
) {
    suspend fun load() {
        val sessionId = viewModel.getCurrentSessionId()
        // A session id of 0 or below skips the load entirely.
        if (sessionId > 0 && viewModel.hasMoreC2cHistory && !viewModel.isRequestingSecureHistory && !viewModel.isWaitingForResponse && viewModel.isViewingHistory()) {
            viewModel.isRequestingSecureHistory = true
            viewModel._historicalChatLoadState.emit(Loading)
            try {
                val token = AppPreferences.getString("TOKEN", "") ?: ""
                viewModel.sseChatManager.startC2CHistoryStream(viewModel.getCurrentSessionId(), chatId, token)
            } catch (e: Exception) {
                io.sentry.android.core.r.d(
                    viewModel.TAG,
                    "Error requesting C2C pagination history",
                    e
                )
                viewModel.isRequestingSecureHistory = false
                viewModel._historicalChatLoadState.emit(ErrorState(e))
            }
        }
    }
}
