/*
 * Holds the track shown by the player and whether it is loading, false by default.
 */
package com.ixnevia.zigap.model.music

import androidx.annotation.Keep

@Keep
data class PlayerUiState(
    val track: MusicTrack,
    val isLoading: Boolean = false
)
