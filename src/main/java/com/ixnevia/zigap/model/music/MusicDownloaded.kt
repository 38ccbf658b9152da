/*
 * Plain immutable record of a music entry's fields, in which only artistName may be null.
 */
package com.ixnevia.zigap.model.music

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class MusicDownloaded(
    val artistName: String?,
    val cdnLink: String,
    val duration: Int,
    val id: String,
    val imageUrl: String,
    val link: String,
    val name: String,
    val totalTracks: Int,
    val type: String
)
