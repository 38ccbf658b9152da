package com.ixnevia.zigap.model.feedback.body

import app.core.YC1
import androidx.annotation.Keep

/**
 * status is a plain String, so any value is accepted with no check here.
 */
@Keep
data class BodyFeedback(
    @YC1("chatId") val chatId: String?,
    @YC1("status") val status: String?
)
