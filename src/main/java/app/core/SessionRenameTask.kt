/*
 * Sends the session's title and pinned flag to sessionsRepository.rename under the view model's
 * current session id. It then drains the resulting flow with a collector that ignores every value.
 */
package app.core

import com.ixnevia.zigap.model.sessions.SessionDataItem
import com.ixnevia.zigap.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope

class SessionRenameTask(
    private val viewModel: MainViewModel,
    private val session: SessionDataItem
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val sessionId = viewModel.getCurrentSessionId()
            val title = session.title
            val isPinned = session.isPinned

            // The id comes from the view model rather than from session, so the rename targets
            // whichever session is current when this runs.
            val flow = viewModel.sessionsRepository.rename(sessionId, title, isPinned)
            flow.collect(SessionRenameCollector.INSTANCE)
        } catch (e: Exception) {
            // Failures are ignored
        }
    }
}

/** A session update's answer needs no handling: the drawer already shows the new title. */
class SessionRenameCollector private constructor() : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}

    companion object {
        @JvmField
        val INSTANCE = SessionRenameCollector()
    }
}
