/*
 * Gson-mapped result of a voice upload, which reports failure through hasError and errorMessage
 * next to a status code and a trace id; every field is nullable.
 */
package com.ixnevia.zigap.model.voiceclonning

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class UploadVoiceResponse(
    @SerializedName("statusCode")
    val statusCode: Int?,
    @SerializedName("traceId")
    val traceId: Long?,
    @SerializedName("hasError")
    val hasError: Boolean?,
    @SerializedName("errorMessage")
    val errorMessage: String?
)
