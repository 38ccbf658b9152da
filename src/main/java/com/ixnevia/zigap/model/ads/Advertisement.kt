/*
 * Serializable top-level ad payload; both the version and the ad list may be null.
 */
package com.ixnevia.zigap.model.ads

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Advertisement(
    val version: String?,
    val ads: List<Ad>?
)
