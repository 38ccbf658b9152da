package com.ixnevia.zigap.model.card

import app.core.YC1
import androidx.annotation.Keep

/**
 * Neither field is nullable, so content and sessionId must always be supplied.
 */
@Keep
data class FinanceRedirectPayload(
    @YC1("content") val content: String,
    @YC1("sessionId") val sessionId: Long
)
