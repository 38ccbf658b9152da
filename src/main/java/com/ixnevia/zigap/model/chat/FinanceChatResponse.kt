package com.ixnevia.zigap.model.chat

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One message of a finance (card-to-card) chat as the server sends it: its ids, the text, the kind
 * of payment message it carries and the step that comes next.
 */
@Keep
data class FinanceChatResponse(
    @field:SerializedName("id") val id: Long? = null,
    @field:SerializedName("clientRequestId") val clientRequestId: String? = null,
    @field:SerializedName("chatKey") val chatKey: Long? = null,
    @field:SerializedName("chatSessionId") val chatSessionId: Long? = null,
    @field:SerializedName("chatType") val chatType: Int? = null,
    @field:SerializedName("message") val message: String? = null,
    @field:SerializedName("payMessageType") val payMessageType: Int? = null,
    @field:SerializedName("nextMessageType") val nextMessageType: String? = null,
    @field:SerializedName("voices") val voices: List<String>? = null,
    @field:SerializedName("createdOn") val createdOn: String? = null
)
