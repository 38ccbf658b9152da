/*
 * Deletes one session through the sessions repository on the IO dispatcher, with a RetryFlow
 * wrapping that flow and a DeleteSessionCoroutine. Results are collected into a SessionCallback,
 * and any exception is logged with the session id and not rethrown.
 */
package app.core

import com.ixnevia.zigap.ui.main.MainViewModel
import io.sentry.android.core.r
import kotlinx.coroutines.Dispatchers

suspend fun SessionDeleter(viewModel: MainViewModel, sessionId: Long) {
    try {
        val deleteFlow = BlockFlow(2, SessionDeleteBlock(viewModel.sessionsRepository, sessionId, null))
        val flw = FlowUtils.applyContext(deleteFlow, Dispatchers.IO)
        val flow = DeleteSessionCoroutine(viewModel, sessionId, null)
        val wrappedFlow = RetryFlow(flw, flow, 0)
        val collector = SessionCallback(viewModel, sessionId)
        wrappedFlow.collect(collector)
    } catch (e: Exception) {
        r.d(viewModel.TAG, "Exception in deleteSession $sessionId", e)
    }
}
