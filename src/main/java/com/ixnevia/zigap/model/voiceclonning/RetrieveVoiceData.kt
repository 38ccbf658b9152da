/*
 * One stored voice clone as read from JSON: display name, clone URL, numeric id and a creation
 * time kept as a raw string.
 */
package com.ixnevia.zigap.model.voiceclonning

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class RetrieveVoiceData(
    @SerializedName("displayName") val displayName: String?,
    @SerializedName("voiceCloningUrl") val voiceCloningUrl: String?,
    @SerializedName("id") val id: Long?,
    @SerializedName("createdAt") val createdAt: String?
)
