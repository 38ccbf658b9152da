package app.core

import com.ixnevia.zigap.model.voiceclonning.RetrieveVoiceResponse
import com.ixnevia.zigap.model.voiceclonning.UpdateVoiceRequest
import com.ixnevia.zigap.model.voiceclonning.UploadVoiceResponse
import com.ixnevia.zigap.model.voiceclonning.ValidateVoiceResponse
import com.ixnevia.zigap.model.voiceclonning.VoiceHistoryResponse
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/** The server's voice-cloning calls; each feature adds the calls its code makes. */
interface ApiVoiceCloning {
    /** Checks a recorded sample; a good one gets the id the clone is made from. */
    @Multipart
    @POST("voicecloning/validate")
    suspend fun validateVoice(@Part file: MultipartBody.Part): Response<ValidateVoiceResponse>

    /** Starts making a voice from the validated sample (modelIndex) under a name; answers its trace id. */
    @POST("voicecloning/upload")
    suspend fun uploadVoiceForClone(@Query("modelIndex") modelIndex: Int, @Query("voiceName") voiceName: String): ApiResult<UploadVoiceResponse>

    @GET("voicecloning/retrieve/{id}")
    suspend fun retrieve(@Path("id") requestId: Long): Response<RetrieveVoiceResponse>

    @PUT("voicecloning/{id}")
    suspend fun updateVoice(@Path("id") id: Long, @Body body: UpdateVoiceRequest): Response<Unit>

    /** The user's made voices, newest first, a page at a time (pages count from 1). */
    @GET("voicecloning/history")
    suspend fun history(@Query("page") page: Int, @Query("pageSize") pageSize: Int): Response<VoiceHistoryResponse>

    /** Deletes a made voice (DelayedEmitter, the history's delete, passes its id to ServerCheckCollector). */
    @DELETE("voicecloning/{id}")
    suspend fun check(@Path("id") id: Long): Response<Unit>
}
