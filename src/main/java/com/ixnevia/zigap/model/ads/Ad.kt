/*
 * Serializable ad entry that pairs an id and inline details with integer display and placement
 * settings, all required.
 */
package com.ixnevia.zigap.model.ads

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Ad(
    val id: String,
    val inLine: InLineAdDetails,
    val adDisplayInterval: Int,
    val adPlayPercentage: Int,
    val placement: Int
)
