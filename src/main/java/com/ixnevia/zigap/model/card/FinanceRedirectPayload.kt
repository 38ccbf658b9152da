/*
 * Pairs a content string with a numeric session id under lowercase JSON keys for Gson.
 */
package com.ixnevia.zigap.model.card

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class FinanceRedirectPayload(
    @SerializedName("content") val content: String,
    @SerializedName("sessionId") val sessionId: Long
)
