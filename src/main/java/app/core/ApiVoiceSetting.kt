package app.core

import com.ixnevia.zigap.model.voice_setting.BodyVoiceSetting
import com.ixnevia.zigap.model.voice_setting.ResponseVoiceSetting
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The server's voice-setting calls: the assistant's voice gender and speed, and whether it keeps memory. */
interface ApiVoiceSetting {
    @GET("voicesetting")
    suspend fun get(): BodyVoiceSetting

    @POST("voicesetting")
    suspend fun save(@Body body: BodyVoiceSetting): ResponseVoiceSetting
}
