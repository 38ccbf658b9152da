/*
 * Pairs a voice clone URL with a title; only the title can be reassigned.
 */
package com.ixnevia.zigap.model.voiceclonning

import androidx.annotation.Keep

@Keep
data class VoiceCloneDownloadMapper(
    val voiceCloningUrl: String,
    var title: String
)
