/*
 * Carries the transcript text of one ASR result, possibly null.
 */
package com.ixnevia.zigap.model.asr

import androidx.annotation.Keep
import app.core.SerializedName

@Keep
data class AsrResult(
    @SerializedName("transcript")
    val transcript: String?
)
