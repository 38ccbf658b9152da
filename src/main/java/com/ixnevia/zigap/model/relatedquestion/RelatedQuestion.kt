package com.ixnevia.zigap.model.relatedquestion

import app.core.YC1
import androidx.annotation.Keep

/**
 * These keys are capitalised, unlike the camelCase keys in the sibling models.
 */
@Keep
data class RelatedQuestion(
    @YC1("Question")
    val question: String?,
    @YC1("RequestId")
    val requestId: String?,
    @YC1("ServerChatId")
    val serverChatId: String?,
    @YC1("Type")
    val type: Int?,
    @YC1("UserChatId")
    val userChatId: String?
)
