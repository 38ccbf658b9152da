/*
 * Serializable wrapper holding the list of Creative entries; @Keep preserves it through code
 * shrinking.
 */
package com.ixnevia.zigap.model.ads

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Creatives(
    val creative: List<Creative>
)
