/*
 * Holds a question with its request, server chat and user chat ids and a numeric type, read from
 * capitalized JSON keys; every field is nullable.
 */
package com.ixnevia.zigap.model.relatedquestion

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class RelatedQuestion(
    @SerializedName("Question")
    val question: String?,
    @SerializedName("RequestId")
    val requestId: String?,
    @SerializedName("ServerChatId")
    val serverChatId: String?,
    @SerializedName("Type")
    val type: Int?,
    @SerializedName("UserChatId")
    val userChatId: String?
)
