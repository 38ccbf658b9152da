package com.ixnevia.zigap.model.voiceclonning

import app.core.YC1
import androidx.annotation.Keep

/**
 * Nothing here is non-null, so isSuccess and data each need null checks.
 */
@Keep
data class RetrieveVoiceResponse(
    @YC1("isSuccess") val isSuccess: Boolean?,
    @YC1("data") val `data`: RetrieveVoiceData?,
    @YC1("errorMessage") val errorMessage: String?,
    @YC1("statusCode") val statusCode: Int?
)
