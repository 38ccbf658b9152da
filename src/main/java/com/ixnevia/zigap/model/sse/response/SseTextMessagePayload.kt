package com.ixnevia.zigap.model.sse.response

import app.core.YC1
import androidx.annotation.Keep
import com.ixnevia.zigap.model.chat.Contact

/**
 * message, messageId, contacts and webSearch have no defaults; toolServiceIds defaults to null
 * while fileIds defaults to empty. A top-up's step (a wait or its outcome) carries its messageSubType.
 */
@Keep
data class SseTextMessagePayload(
    @field:YC1("message") val message: String,
    @field:YC1("messageId") val messageId: String,
    @field:YC1("contacts") val contacts: MutableList<Contact>,
    @field:YC1("sessionId") val sessionId: Long = 0L,
    @field:YC1("sessionTitle") val sessionTitle: String = "",
    @field:YC1("webSearch") val webSearch: Boolean,
    @field:YC1("fileIds") val fileIds: List<Long> = emptyList(),
    @field:YC1("toolServiceIds") val toolServiceIds: List<Int>? = null,
    @field:YC1("messageSubType") val messageSubType: Int? = null
)
