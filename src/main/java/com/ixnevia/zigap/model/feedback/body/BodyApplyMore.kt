/*
 * Gson-mapped payload pairing a chat id with a free-text message and a suggestion id.
 */
package com.ixnevia.zigap.model.feedback.body

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * All three fields are nullable, so a partial object can still be built.
 */
@Keep
data class BodyApplyMore(
    @SerializedName("chatId") val chatId: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("suggestionId") val suggestionId: String?
)
