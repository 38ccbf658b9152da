package app.core

import com.ixnevia.zigap.model.profile.Profile
import com.ixnevia.zigap.model.profile.SaveProfileRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

/** The server's profile calls: the signed-in user's profile, and saving its name, avatar and e-mail. */
interface ApiProfile {
    @GET("profile")
    suspend fun fetch(): ApiResult<Profile>

    @PUT("profile")
    suspend fun update(@Body body: SaveProfileRequest): ApiResult<Profile>
}
