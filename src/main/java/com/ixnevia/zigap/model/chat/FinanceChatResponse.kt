package com.ixnevia.zigap.model.chat

import androidx.annotation.Keep
import app.core.YC1

/**
 * One message of a finance (card-to-card) chat as the server sends it: its ids, the text, the kind
 * of payment message it carries and the step that comes next.
 */
@Keep
data class FinanceChatResponse(
    @field:YC1("id") val id: Long? = null,
    @field:YC1("clientRequestId") val clientRequestId: String? = null,
    @field:YC1("chatKey") val chatKey: Long? = null,
    @field:YC1("chatSessionId") val chatSessionId: Long? = null,
    @field:YC1("chatType") val chatType: Int? = null,
    @field:YC1("message") val message: String? = null,
    @field:YC1("payMessageType") val payMessageType: Int? = null,
    @field:YC1("nextMessageType") val nextMessageType: String? = null,
    @field:YC1("voices") val voices: List<String>? = null,
    @field:YC1("createdOn") val createdOn: String? = null
)
