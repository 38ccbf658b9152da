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

    /** A page of the drawer's sessions: SuccessHttp with the items, or ErrorHttp. */
    fun getChatSessions(pageNumber: Int, pageSize: Int): Flow<Any> = flow {
        emit(httpResult { api.service.getChatSessions(pageNumber, pageSize) })
    }

    /** The messages that hold the query, each with its session. */
    fun searchSessions(query: String): Flow<Any> = flow {
        emit(httpResult { api.service.searchSessions(com.ixnevia.zigap.model.search.ChatSearchRequest(query)) })
    }

    fun deleteSession(sessionId: Long): Flow<Any> = flow {
        emit(httpResult { api.service.deleteSession(sessionId).also { if (!it.isSuccessful) throw retrofit2.HttpException(it) } })
    }

    private inline fun httpResult(call: () -> Any): Any = try {
        SuccessHttp(call())
    } catch (e: retrofit2.HttpException) {
        ErrorHttp(e)
    } catch (e: java.io.IOException) {
        ErrorHttp(e)
    }
}
