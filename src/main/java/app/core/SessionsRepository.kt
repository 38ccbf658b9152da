package app.core

import com.ixnevia.zigap.model.sessions.BodyUpdateSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The user's chat sessions (list, rename, pin, delete, search) through the sessions service. */
class SessionsRepository(@JvmField val api: ApiSessionsImpl) {
    /** Renames a session, keeping its pin; the flow gives the server's answer. */
    fun rename(sessionId: Long, title: String, isPinned: Boolean): Flow<Any?> = flow {
        emit(api.service.updateSession(sessionId, BodyUpdateSession(title, isPinned)))
    }

    /** Pins or unpins a session (the same update as a rename). */
    fun updateSessionPin(sessionId: Long, title: String, isPinned: Boolean): Flow<Any?> = rename(sessionId, title, isPinned)
}
