package app.core

import com.ixnevia.zigap.model.wakeword.WakeWordRequest
import com.ixnevia.zigap.model.wakeword.WakeWordResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/** The server's wake-word voice calls; each feature adds the calls its code makes. */
interface VoiceApi {
    /** Sends one recorded sample of the user's wake word (base64 of its audio) to the addWakeWord link. */
    @POST
    suspend fun postWakeWord(@Url url: String, @Body body: WakeWordRequest): ApiResult<WakeWordResponse>
}
