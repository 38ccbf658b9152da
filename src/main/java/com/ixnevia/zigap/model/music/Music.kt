/*
 * Wraps one page of MusicItem results with success and error flags and paging counters. Each
 * property carries its JSON key in SerializedName, and every field is nullable and defaults to
 * null.
 */
package com.ixnevia.zigap.model.music

import app.core.SerializedName
import androidx.annotation.Keep

@Keep
data class Music(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("error")
    var error: String? = null,
    @SerializedName("isFailure")
    var isFailure: Boolean? = null,
    @SerializedName("data")
    var data: List<MusicItem>? = null,
    @SerializedName("count")
    var count: Int? = null,
    @SerializedName("pageNumber")
    var pageNumber: Int? = null,
    @SerializedName("totalCount")
    var totalCount: Int? = null,
    @SerializedName("totalPages")
    var totalPages: Int? = null,
    @SerializedName("nextPage")
    var nextPage: Int? = null
)
