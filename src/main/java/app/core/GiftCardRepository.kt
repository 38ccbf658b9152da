package app.core

import com.google.gson.Gson
import com.ixnevia.zigap.model.giftcard.BodyGiftCard
import com.ixnevia.zigap.model.giftcard.ErrorResponse

/** Checks and applies a gift card code at the verifyGiftCode link. */
class GiftCardRepository(@JvmField val apiGiftCardImpl: ApiGiftCardImpl) {

    /** The server's answer text when the code is taken; a refused code throws with the server's messages. */
    suspend fun giftCard(link: String, body: BodyGiftCard): String {
        val response = apiGiftCardImpl.service.verifyGiftCode(link, body)
        if (response.isSuccessful) return response.body()?.string().orEmpty()
        val text = response.errorBody()?.string().orEmpty()
        val errors = runCatching { Gson().fromJson(text, ErrorResponse::class.java) }.getOrNull()
        throw IllegalStateException(errors?.joinToString("\n") ?: text)
    }
}
