/*
 * Asks for one track to be played within the given playlist of tracks.
 */
package com.ixnevia.zigap.model.music

import androidx.annotation.Keep

@Keep
data class PlaybackRequest(
    val track: MusicTrack,
    val playlist: List<MusicTrack>
)
