package com.ixnevia.zigap.model.feedback.body

import app.core.YC1
import androidx.annotation.Keep

/**
 * Every field is nullable, so a body can be built with any value absent.
 */
@Keep
data class BodyApplyMore(
    @YC1("chatId") val chatId: String?,
    @YC1("message") val message: String?,
    @YC1("suggestionId") val suggestionId: String?
)
