/*
 * Holds tracks fetched from the server so far, with the current page and server totals; defaults
 * start at page 1 of 1 with no items.
 */
package com.ixnevia.zigap.model.music

import androidx.annotation.Keep

@Keep
data class TrackListCacheState(
    val allFetchedTracks: List<MusicTrack> = emptyList(),
    val currentServerPage: Int = 1,
    val totalServerPages: Int = 1,
    val totalServerItems: Int = 0
)
