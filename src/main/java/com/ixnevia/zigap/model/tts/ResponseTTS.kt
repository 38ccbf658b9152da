/*
 * Holds one nullable Boolean, mapped to the serialized key "value".
 */
package com.ixnevia.zigap.model.tts

import androidx.annotation.Keep
import app.core.SerializedName

@Keep
data class ResponseTTS(
    @SerializedName("value")
    var value: Boolean? = null
)
