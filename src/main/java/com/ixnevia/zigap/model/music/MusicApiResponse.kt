/*
 * Typed page of MusicTrack results marked for kotlinx.serialization.
 */
package com.ixnevia.zigap.model.music

import app.core.SerializedName
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class MusicApiResponse(
    @SerializedName("data")
    val data: List<MusicTrack>?,
    @SerializedName("count")
    val count: Int,
    @SerializedName("pageNumber")
    val pageNumber: Int,
    @SerializedName("totalPages")
    val totalPages: Int,
    @SerializedName("totalCount")
    val totalCount: Int,
    @SerializedName("nextPage")
    val nextPage: Int
)
