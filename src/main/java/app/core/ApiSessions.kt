package app.core

import com.ixnevia.zigap.model.sessions.BodyUpdateSession
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

/** The server's chat-session calls; each feature adds the calls its code makes. */
interface ApiSessions {
    /** A session's title and pin, as the drawer's rename and pin set them. */
    @PUT("chat/sessions/{id}")
    suspend fun updateSession(@Path("id") sessionId: Long, @Body body: BodyUpdateSession): Response<ResponseBody>

    /** A page of the user's sessions, newest first. */
    @retrofit2.http.GET("chat/sessions")
    suspend fun sessions(@retrofit2.http.Query("pageNumber") pageNumber: Int, @retrofit2.http.Query("pageSize") pageSize: Int): com.ixnevia.zigap.model.sessions.SessionData

    /** The sessions whose title or messages hold the query. */
    @retrofit2.http.GET("chat/sessions/search")
    suspend fun search(@retrofit2.http.Query("query") query: String): com.ixnevia.zigap.model.sessions.SessionData

    @retrofit2.http.DELETE("chat/sessions/{id}")
    suspend fun deleteSession(@Path("id") sessionId: Long): Response<ResponseBody>

}
