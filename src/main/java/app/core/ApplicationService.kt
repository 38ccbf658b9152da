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
    suspend fun fetchData(): Response<List<String>>
}
