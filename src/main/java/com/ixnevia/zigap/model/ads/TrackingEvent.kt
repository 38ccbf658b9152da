/*
 * Serializable pairing of an event name with a URL, where either one may be null.
 */
package com.ixnevia.zigap.model.ads

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TrackingEvent(
    val event: String?,
    val url: String?
)
