/*
 * Gson payload that pairs a session id with message text and its message id, under capitalised
 * JSON keys.
 */
package com.ixnevia.zigap.model.card

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class CardToCardPayload(
    @SerializedName("SessionId") val sessionId: Long,
    @SerializedName("Message") val message: String,
    @SerializedName("MessageId") val messageId: String
)
