/*
 * Validation outcome with a required success flag and id, plus an optional error message.
 */
package com.ixnevia.zigap.model.voiceclonning

import androidx.annotation.Keep

@Keep
data class ValidateVoiceResponse(
    val success: Boolean,
    val id: Long,
    val errorMessage: String?
)
