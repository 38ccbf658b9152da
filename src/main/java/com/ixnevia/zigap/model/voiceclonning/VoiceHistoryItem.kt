/*
 * Holds one voice history entry whose fields are all non-null, of which only title can be
 * reassigned after creation.
 */
package com.ixnevia.zigap.model.voiceclonning

import androidx.annotation.Keep

@Keep
data class VoiceHistoryItem(
    val traceId: Long,
    var title: String,
    val date: String,
    val type: String,
    val voiceCloningUrl: String
)
