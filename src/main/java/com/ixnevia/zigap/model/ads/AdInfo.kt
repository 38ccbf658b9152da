/*
 * Plain ad summary without the serialization annotation; only the cover image and click-through
 * URLs may be null.
 */
package com.ixnevia.zigap.model.ads

import androidx.annotation.Keep

@Keep
data class AdInfo(
    val mediaUrl: String,
    val adType: String,
    val description: String,
    val coverImageUrl: String?,
    val placementPercentage: Int,
    val durationSeconds: Int,
    val adPlayPercentage: Int,
    val adTitle: String,
    val clickThroughUrl : String?
)
