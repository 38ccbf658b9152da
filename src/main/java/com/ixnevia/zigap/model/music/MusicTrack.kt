/*
 * Music track record that kotlinx.serialization can encode and decode. Here id is an Int, while it
 * is a String in MusicItem and MusicDownloaded.
 */
package com.ixnevia.zigap.model.music

import androidx.annotation.Keep
import app.core.SerializedName
import kotlinx.serialization.Serializable

/**
 * Fields with defaults (isFavorite, mediaType, createdAt) may be absent when decoding. mediaType
 * and createdAt carry no SerializedName, and isFavorite is the only var, so it can be toggled in
 * place.
 */
@Keep
@Serializable
data class MusicTrack(
    @SerializedName(value = "id") val id: Int,
    @SerializedName(value = "name") val name: String,
    @SerializedName(value = "artistName") val artistName: String?,
    @SerializedName(value = "link") val link: String?,
    @SerializedName(value = "duration") val duration: Int,
    @SerializedName(value = "imageUrl") val imageUrl: String?,
    @SerializedName(value = "totalTracks") val totalTracks: Int,
    @SerializedName(value = "type") val type: Int,
    @SerializedName(value = "isFavorite") var isFavorite: Boolean = false,
    val mediaType: String? = "MUSIC",
    val createdAt: String? = null,
)
