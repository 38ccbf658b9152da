/*
 * Pairs the downloaded track to play with the full list of tracks to display.
 */
package com.ixnevia.zigap.model.music

import androidx.annotation.Keep

@Keep
data class PlaybackInfo(
    val playableTrack: MusicDownloaded,
    val fullDisplayList: List<MusicTrack>
)
