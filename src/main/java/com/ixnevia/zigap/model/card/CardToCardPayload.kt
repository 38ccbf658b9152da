package com.ixnevia.zigap.model.card

import app.core.YC1
import androidx.annotation.Keep

/**
 * Key names are capitalised, unlike the camelCase keys in FinanceRedirectPayload.
 */
@Keep
data class CardToCardPayload(
    @YC1("SessionId") val sessionId: Long,
    @YC1("Message") val message: String,
    @YC1("MessageId") val messageId: String
)
