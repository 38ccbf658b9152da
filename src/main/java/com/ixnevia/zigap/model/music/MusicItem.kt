/*
 * Holds one music entry in which every field carries a SerializedName equal to its own property
 * name. The four fields with null defaults may be left out when constructing.
 */
package com.ixnevia.zigap.model.music

import androidx.annotation.Keep
import app.core.SerializedName

/**
 * cdnLink is the only var, so it can be filled in after construction. Here type is a nullable Int,
 * whereas MusicDownloaded stores type as a String.
 */
@Keep
data class MusicItem(
    @SerializedName(value = "id") val id: String,
    @SerializedName(value = "name") val name: String,
    @SerializedName(value = "artistName") val artistName: String,
    @SerializedName(value = "duration") val duration: Int,
    @SerializedName(value = "imageUrl") val imageUrl: String? = null,
    @SerializedName(value = "link") val link: String,
    @SerializedName(value = "cdnLink") var cdnLink: String? = null,
    @SerializedName(value = "totalTracks") val totalTracks: Int? = null,
    @SerializedName(value = "type") val type: Int? = null,
)
