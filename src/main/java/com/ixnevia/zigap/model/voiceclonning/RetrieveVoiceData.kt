package com.ixnevia.zigap.model.voiceclonning

import app.core.YC1
import androidx.annotation.Keep

/**
 * Every field is nullable; createdAt stays a raw string, not a parsed date.
 */
@Keep
data class RetrieveVoiceData(
    @YC1("displayName") val displayName: String?,
    @YC1("voiceCloningUrl") val voiceCloningUrl: String?,
    @YC1("id") val id: Long?,
    @YC1("createdAt") val createdAt: String?
)
