/*
 * Holds one page of cards as Gson reads it, with success, failure and error fields alongside the
 * page number, counts and next page index.
 */
package com.ixnevia.zigap.model.card

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * The card list and error are nullable, so callers must handle their absence.
 */
@Keep
data class CardResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("error") val error: String?,
    @SerializedName("isFailure") val isFailure: Boolean,
    @SerializedName("data") val data: List<CardDto>?,
    @SerializedName("count") val count: Int,
    @SerializedName("pageNumber") val pageNumber: Int,
    @SerializedName("totalCount") val totalCount: Int,
    @SerializedName("totalPages") val totalPages: Int,
    @SerializedName("nextPage") val nextPage: Int
)
