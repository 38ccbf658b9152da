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
}
