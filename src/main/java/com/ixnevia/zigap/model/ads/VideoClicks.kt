/*
 * Serializable holder for a single click-through URL string, which may be null.
 */
package com.ixnevia.zigap.model.ads

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class VideoClicks(
    val clickThrough: String?
)
