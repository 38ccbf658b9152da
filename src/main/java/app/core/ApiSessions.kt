package app.core

import com.ixnevia.zigap.model.search.ChatSearchRequest
import com.ixnevia.zigap.model.search.ChatSearchResponse
import com.ixnevia.zigap.model.sessions.BodyUpdateSession
import com.ixnevia.zigap.model.sessions.SessionData
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** The server's chat-session calls; each feature adds the calls its code makes. */
interface ApiSessions {
    /** A session's title and pin, as the drawer's rename and pin set them. */
    @PUT("chat/sessions/{id}")
    suspend fun updateSession(@Path("id") sessionId: Long, @Body body: BodyUpdateSession): Response<ResponseBody>

    /** A page of the drawer's sessions, pinned first. */
    @GET("chat/sessions")
    suspend fun getChatSessions(@Query("pageNumber") pageNumber: Int, @Query("pageSize") pageSize: Int): SessionData

    /** The user's messages that hold the search term, each with its session (the drawer's search). */
    @POST("chat/sessions/search")
    suspend fun searchSessions(@Body body: ChatSearchRequest): List<ChatSearchResponse>

    @DELETE("chat/sessions/{id}")
    suspend fun deleteSession(@Path("id") sessionId: Long): Response<ResponseBody>
}
