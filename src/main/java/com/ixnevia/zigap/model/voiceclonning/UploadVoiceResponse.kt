package com.ixnevia.zigap.model.voiceclonning

import app.core.YC1
import androidx.annotation.Keep

/**
 * Failure is flagged by hasError here, not by an isSuccess flag.
 */
@Keep
data class UploadVoiceResponse(
    @YC1("statusCode")
    val statusCode: Int?,
    @YC1("traceId")
    val traceId: Long?,
    @YC1("hasError")
    val hasError: Boolean?,
    @YC1("errorMessage")
    val errorMessage: String?
)
