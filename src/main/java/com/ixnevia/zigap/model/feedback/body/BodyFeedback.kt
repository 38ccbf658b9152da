/*
 * Gson-mapped payload pairing a chat id with a status string, both nullable.
 */
package com.ixnevia.zigap.model.feedback.body

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class BodyFeedback(
    @SerializedName("chatId") val chatId: String?,
    @SerializedName("status") val status: String?
)
