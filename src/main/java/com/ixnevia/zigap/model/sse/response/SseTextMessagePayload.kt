package com.ixnevia.zigap.model.sse.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.ixnevia.zigap.model.chat.Contact

/**
 * message, messageId, contacts and webSearch have no defaults; toolServiceIds defaults to null
 * while fileIds defaults to empty. A top-up's step (a wait or its outcome) carries its messageSubType.
 */
@Keep
data class SseTextMessagePayload(
    @field:SerializedName("message") val message: String,
    @field:SerializedName("messageId") val messageId: String,
    @field:SerializedName("contacts") val contacts: MutableList<Contact>,
    @field:SerializedName("sessionId") val sessionId: Long = 0L,
    @field:SerializedName("sessionTitle") val sessionTitle: String = "",
    @field:SerializedName("webSearch") val webSearch: Boolean,
    @field:SerializedName("fileIds") val fileIds: List<Long> = emptyList(),
    @field:SerializedName("toolServiceIds") val toolServiceIds: List<Int>? = null,
    @field:SerializedName("messageSubType") val messageSubType: Int? = null
)
