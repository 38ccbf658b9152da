/*
 * Gson-mapped request body for the voice options gender, speed and memory; every field is nullable
 * and defaults to null.
 */
package com.ixnevia.zigap.model.voice_setting

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class BodyVoiceSetting(
    @SerializedName("gender")
    var gender: String? = null,
    @SerializedName("speed")
    var speed: Float? = null,
    @SerializedName("memory")
    var memory: Boolean? = null
)
