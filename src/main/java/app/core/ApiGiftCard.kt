package app.core

import com.ixnevia.zigap.model.giftcard.BodyGiftCard
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/** The server's gift-card call: the code is checked and applied at the verifyGiftCode link. */
interface ApiGiftCard {
    @POST
    suspend fun verifyGiftCode(@Url url: String, @Body body: BodyGiftCard): Response<ResponseBody>
}
