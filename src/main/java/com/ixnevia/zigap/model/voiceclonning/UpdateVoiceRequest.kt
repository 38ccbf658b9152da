package com.ixnevia.zigap.model.voiceclonning

import app.core.YC1
import androidx.annotation.Keep

/**
 * displayName is required and non-null, with no default value.
 */
@Keep
data class UpdateVoiceRequest(
    @YC1("displayName")
    val displayName: String
)
