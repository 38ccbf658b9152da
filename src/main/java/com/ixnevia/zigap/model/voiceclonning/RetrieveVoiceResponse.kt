/*
 * Voice-clone lookup result: the isSuccess flag and statusCode come with a RetrieveVoiceData
 * payload or an errorMessage, and all of them are nullable.
 */
package com.ixnevia.zigap.model.voiceclonning

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class RetrieveVoiceResponse(
    @SerializedName("isSuccess") val isSuccess: Boolean?,
    @SerializedName("data") val `data`: RetrieveVoiceData?,
    @SerializedName("errorMessage") val errorMessage: String?,
    @SerializedName("statusCode") val statusCode: Int?
)
