/*
 * Routes each emitted value by kind, which only the chosen constructor fixes: the two view-model
 * constructors give 0 or 1 (the third Long is not stored), the activity constructor gives 2.
 */
package app.core

import com.ixnevia.zigap.model.sessions.SessionDataItem
import com.ixnevia.zigap.ui.main.MainActivity
import com.ixnevia.zigap.ui.main.MainViewModel
import app.core.UiState as ApiState

// Shared collector: kind 0 handles a session deletion result, kind 1 a file deletion response,
// kind 2 a loaded session list that selects a session in the chat history.
class SessionCallback : FlowCollector2 {
    private val sessionId: Long
    private val owner: Any
    /**
     * Decides how emit casts both value and owner, so a value of the wrong type throws
     * ClassCastException.
     */
    private val kind: Int

    constructor(sessionId: Long, owner: MainActivity) {
        this.kind = 2
        this.sessionId = sessionId
        this.owner = owner
    }

    constructor(owner: MainViewModel, sessionId: Long) {
        this.kind = 0
        this.owner = owner
        this.sessionId = sessionId
    }

    constructor(owner: MainViewModel, sessionId: Long, ignored: Long) {
        this.kind = 1
        this.owner = owner
        this.sessionId = sessionId
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val success = value as Boolean
                owner as MainViewModel
                if (success) {
                    // On success the chat history reloads with false passed in; the failure branch
                    // only logs.
                    owner.loadChatHistory(false)
                } else {
                    io.sentry.android.core.r.c(owner.TAG, "API error deleting session $sessionId: $success")
                }
            }
            1 -> {
                val result = value as ApiResult<*>
                owner as MainViewModel
                // A successful response does nothing; only a failed one logs its HTTP code.
                if (result.rawResponse.isSuccessful) {
                } else {
                    io.sentry.android.core.r.c(owner.TAG, "Failed to delete file $sessionId: HTTP ${result.rawResponse.code}")
                }
            }
            else -> {
                val state = value as ApiState<*>
                // A state other than Success makes this cast throw; a non-list payload leaves
                // sessions null, and only SessionWrapper items are kept.
                val wrappers = (state as ApiState.Success<*>).data as? List<*>
                val sessions: List<SessionDataItem>? = wrappers?.filterIsInstance<SessionWrapper>()?.map { it.session }
                owner as MainActivity
                // A positive sessionId selects that session directly; zero or negative picks the
                // session with the highest id.
                if (sessionId > 0) {
                    // chatHistoryAdapter is lateinit; nothing is selected before it has been set up
                    val adapter = try { owner.chatHistoryAdapter } catch (e: UninitializedPropertyAccessException) { null }
                    adapter?.selectSession(sessionId)
                } else {
                    // For example ids 3, 7 and 5 pick 7; an empty or null list selects nothing.
                    val firstSession = sessions?.maxByOrNull { it.id }
                    if (firstSession != null) {
                        // The current id is set before its history loads, then the adapter
                        // highlights it if ready.
                        owner.viewModel.setCurrentSessionId(firstSession.id.toLong())
                        owner.viewModel.loadChatHistoryForSession(firstSession.id.toLong())
                        val adapter = try { owner.chatHistoryAdapter } catch (e: UninitializedPropertyAccessException) { null }
                        adapter?.selectSession(firstSession.id.toLong())
                    }
                }
            }
        }
    }
}
