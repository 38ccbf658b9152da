/*
 * Holds one music item's name, artist, artwork, link and track count; duration may be null.
 */
package com.ixnevia.zigap.model.chat

import androidx.annotation.Keep

@Keep
data class SpotifyMusic(
    val id: String,
    val name: String,
    val artistName: String,
    val duration: Int?,
    val imageUrl: String,
    val totalTracks: Int,
    var type: String,
    val musicUrl: String
)
