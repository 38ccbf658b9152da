/*
 * Serializable inline ad with a required title and creatives; description and impressions may be
 * null.
 */
package com.ixnevia.zigap.model.ads

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class InLineAdDetails(
    val adTitle: String,
    val creatives: Creatives,
    val description: String?,
    val impressions: List<Impression>?
)
