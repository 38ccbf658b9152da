/*
 * Carries one page of a paged podcast list reply, pairing a status with the page's items and
 * counters that tell the caller the current page, the page count and the next page.
 */
package com.ixnevia.zigap.model.podcast

import androidx.annotation.Keep
import app.core.SerializedName

/**
 * Every field is nullable, so callers must handle a missing status, item list or page counter.
 */
@Keep
data class PodcastApiResponse(
    @SerializedName("success") val success: Boolean?,
    @SerializedName("error") val error: String?,
    @SerializedName("isFailure") val isFailure: Boolean?,
    @SerializedName("data") val data: List<PodcastItem>?,
    @SerializedName("count") val count: Int?,
    @SerializedName("pageNumber") val pageNumber: Int?,
    @SerializedName("totalCount") val totalCount: Int?,
    @SerializedName("totalPages") val totalPages: Int?,
    @SerializedName("nextPage") val nextPage: Int?
)
