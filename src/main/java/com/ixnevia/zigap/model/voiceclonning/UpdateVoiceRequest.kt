/*
 * Request body that carries only a new, non-null displayName for a voice.
 */
package com.ixnevia.zigap.model.voiceclonning

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class UpdateVoiceRequest(
    @SerializedName("displayName")
    val displayName: String
)
