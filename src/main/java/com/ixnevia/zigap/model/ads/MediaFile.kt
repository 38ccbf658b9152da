/*
 * Serializable record of one media file: its URL, type string and an optional cover image URL.
 */
package com.ixnevia.zigap.model.ads

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class MediaFile(
    val url: String,
    val type: String,
    val coverImageUrl: String?
)
