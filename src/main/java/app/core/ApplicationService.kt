package app.core

import com.ixnevia.zigap.model.application.ApplicationApiResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The app's settings: the link registry (links by rel), languages, feature flags, typing phrases. */
interface ApplicationService {
    @GET("application")
    suspend fun fetchLinks(): ApiResult<ApplicationApiResponse>

    /** The update check of the splash screen (SplashCallback's update branch). */
    @GET("application/update")
    suspend fun checkUpdate(@Query("version") version: String?): ApiResult<com.ixnevia.zigap.model.update.Update>

    @GET("application/typingphrases")
    suspend fun fetchData(): Response<List<com.ixnevia.zigap.model.chat.TypingPhraseItem>>

    /** Files uploaded into a session (multipart "files"); the answer lists each stored file. */
    @retrofit2.http.Multipart
    @retrofit2.http.POST("chat/sessions/{id}/files")
    suspend fun upload(@retrofit2.http.Path("id") sessionId: Long, @retrofit2.http.Part part: okhttp3.MultipartBody.Part): retrofit2.Response<List<com.ixnevia.zigap.model.chat.SessionFile>>

    @retrofit2.http.DELETE("chat/sessions/files/{id}")
    suspend fun deleteFile(@retrofit2.http.Path("id") fileId: Long): ApiResult<okhttp3.ResponseBody>
}
