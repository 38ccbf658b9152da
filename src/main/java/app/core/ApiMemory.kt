/*
 * Declares the memory and profile calls on fixed paths resolved against the Retrofit client's base
 * URL. Each suspends and returns the decoded body directly, so an error status surfaces as an
 * exception from the call rather than a Response to inspect.
 */
package app.core

import com.ixnevia.zigap.model.memory.DeleteMemoryRequest
import com.ixnevia.zigap.model.memory.DeleteMemoryResponse
import com.ixnevia.zigap.model.memory.MemoryData
import com.ixnevia.zigap.model.memory.UsedMemoryData
import com.ixnevia.zigap.model.profile.JobItem
import com.ixnevia.zigap.model.profile.OnboardingProfileRequest
import com.ixnevia.zigap.model.profile.UserProfileResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The server's memory calls: what the assistant remembers of the user, by tag, and its quota. */
interface ApiMemory {
    /**
     * A null tag leaves the tag parameter out of the request, as Retrofit drops null query values.
     */
    @GET("memory")
    suspend fun memories(@Query("tag") tag: String?): MemoryData

    @GET("memory/tags")
    suspend fun tags(): List<String>

    @GET("memory/used")
    suspend fun usedMemory(): UsedMemoryData

    @POST("memory/delete")
    suspend fun delete(@Body request: DeleteMemoryRequest): DeleteMemoryResponse

    @GET("profile/jobs")
    suspend fun jobs(): List<JobItem>

    @GET("profile/onboarding")
    suspend fun userProfile(): UserProfileResponse

    @POST("profile/onboarding")
    suspend fun updateUserProfile(@Body request: List<OnboardingProfileRequest>): UserProfileResponse
}
