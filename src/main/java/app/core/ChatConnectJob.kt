/*
 * Starts the chat connection job in the background, but only if the network checker's current
 * state says connected. It reads the stored token and the chat endpoint, then hands them to
 * clearContextCoroutine. An exception while preparing is emitted as an ErrorState.
 */
package app.core

import com.ixnevia.zigap.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

suspend fun chatConnectJob(viewModel: MainViewModel, clearContext: Boolean) {
    val isConnected = viewModel.networkChecker.connectionState().first()
    // Only the first connection state is read, so being offline ends the call with no retry and no
    // error state.
    if (!isConnected) return
    try {
        val token = AppPreferences.getString("TOKEN", "") ?: ""
        val endpoint = SseEndpoints.chatUrl
        val sseManager = viewModel.sseChatManager
        // The launch returns at once, so exceptions thrown inside clearContextCoroutine are not
        // caught by the surrounding try.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            clearContextCoroutine(token, endpoint, clearContext, sseManager)
        }
    } catch (e: Exception) {
        viewModel.chatStateFlow.emit(
            ErrorState(e)
        )
    }
}
