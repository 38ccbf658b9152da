/*
 * Collects the chat view model's session-ready flow and passes each value to a
 * SessionReadyTransform for the fragment.
 */
package app.core

import com.ixnevia.zigap.ui.main.chat.ChatFragment

suspend fun ChatSessionObserver(fragment: ChatFragment) {
    val sessionReady = fragment.viewModel.isSessionReady()
    val readyHandler = SessionReadyTransform(fragment, null)
    FlowUtils.collectWith(sessionReady, readyHandler)
}
