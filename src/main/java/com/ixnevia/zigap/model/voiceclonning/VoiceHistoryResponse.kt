/*
 * Wraps one page of voice history records together with the success and failure flags, error text
 * and paging counters that come with them. Every field, including the data list, is nullable, so
 * callers must check each value before using it.
 */
package com.ixnevia.zigap.model.voiceclonning

import androidx.annotation.Keep
import app.core.SerializedName

@Keep
data class VoiceHistoryResponse(
    @SerializedName("success") val success: Boolean?,
    @SerializedName("error") val error: String?,
    @SerializedName("isFailure") val isFailure: Boolean?,
    @SerializedName("data") val data: List<VoiceHistoryDto>?,
    @SerializedName("count") val count: Int?,
    @SerializedName("pageNumber") val pageNumber: Int?,
    @SerializedName("totalCount") val totalCount: Int?,
    @SerializedName("totalPages") val totalPages: Int?,
    @SerializedName("nextPage") val nextPage: Int?
)
