/*
 * Serializable impression record whose url may be null, so check it before use.
 */
package com.ixnevia.zigap.model.ads

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Impression(
    val url: String?
)
