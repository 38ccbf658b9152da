/*
 * Serializable linear creative; duration stays an unparsed String, and clicks and tracking events
 * may be null.
 */
package com.ixnevia.zigap.model.ads

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class LinearCreative(
    val duration: String,
    val mediaFiles: MediaFiles,
    val videoClicks: VideoClicks?,
    val trackingEvents: List<TrackingEvent>?
)
