/*
 * Holds one voice history record whose fields map to the keys named in its SerializedName
 * annotations, where every field except id may be null.
 */
package com.ixnevia.zigap.model.voiceclonning

import androidx.annotation.Keep
import app.core.SerializedName

@Keep
data class VoiceHistoryDto(

    @SerializedName("id")
    val id: Long,

    @SerializedName("displayName")
    val displayName: String?,

    @SerializedName("voiceCloningUrl")
    val voiceCloningUrl: String?,

    @SerializedName("createdAt")
    val createdAt: String?
)
