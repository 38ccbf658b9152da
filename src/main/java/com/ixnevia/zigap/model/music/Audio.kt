/*
 * Holds the playback state of one audio item tied to a chat, with every field nullable and
 * defaulting to null.
 */
package com.ixnevia.zigap.model.music

import androidx.annotation.Keep

@Keep
data class Audio(
    var chatId: String? = null, var url: String? = null, var isPlaying: Boolean? = null,
    var title: String? = null, var image: String? = null, var duration: String? = null,
    var currentPosition: String? = null, var seekBarMax: Int? = null, var seekBarProgress: Int? = null,
    var state: Int? = null
)
