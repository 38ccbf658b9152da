/*
 * Maps a delete-all JSON reply into nullable fields, where the value property reads the "message"
 * key, not "value".
 */
package com.ixnevia.zigap.model.deleteall

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ResponseDeleteAll(
    @SerializedName("error") val error: String?,
    @SerializedName("isFailure") val isFailure: Boolean?,
    @SerializedName("success") val success: Boolean?,
    @SerializedName("message") val value: String?
)
