/*
 * Serializable wrapper that holds a list of MediaFile entries under the property name mediaFile.
 */
package com.ixnevia.zigap.model.ads

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class MediaFiles(
    val mediaFile: List<MediaFile>
)
