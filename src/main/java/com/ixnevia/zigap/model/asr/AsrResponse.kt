/*
 * Wraps one ASR reply: a nullable result plus flags read from is_final and final, both false by
 * default.
 */
package com.ixnevia.zigap.model.asr

import androidx.annotation.Keep
import app.core.SerializedName

@Keep
data class AsrResponse(
    @SerializedName("result")
    val result: AsrResult?,
    @SerializedName("is_final")
    val isFinal: Boolean = false,
    @SerializedName("final")
    val final: Boolean = false
)
