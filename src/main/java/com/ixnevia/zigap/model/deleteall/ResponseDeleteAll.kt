package com.ixnevia.zigap.model.deleteall

import app.core.YC1
import androidx.annotation.Keep

/**
 * Property value is tagged "message", not "value"; the two names differ.
 */
@Keep
data class ResponseDeleteAll(
    @YC1("error") val error: String?,
    @YC1("isFailure") val isFailure: Boolean?,
    @YC1("success") val success: Boolean?,
    @YC1("message") val value: String?
)
