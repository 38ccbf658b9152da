package app.core

import com.ixnevia.zigap.model.application.ApplicationApiResponse
import retrofit2.Response
import retrofit2.http.GET

/** The app's settings: the link registry (links by rel), languages, feature flags, typing phrases. */
interface ApplicationService {
    @GET("application")
    suspend fun fetchLinks(): ApiResult<ApplicationApiResponse>

    @GET("application/typingphrases")
    suspend fun fetchData(): Response<List<String>>
}
