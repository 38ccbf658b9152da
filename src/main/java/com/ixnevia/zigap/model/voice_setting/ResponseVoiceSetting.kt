/*
 * Gson-mapped reply to a voice-setting call. It holds a success flag, a string data payload and
 * messages, and any field can be null.
 */
package com.ixnevia.zigap.model.voice_setting

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ResponseVoiceSetting(
    @SerializedName("pascalCase")
    var pascalCase: Boolean? = null,
    @SerializedName("data")
    var `data`: String? = null,
    @SerializedName("messages")
    var messages: List<String?>? = null,
    @SerializedName("success")
    var success: Boolean? = null
)
