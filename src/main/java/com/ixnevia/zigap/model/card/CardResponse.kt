package com.ixnevia.zigap.model.card

import app.core.YC1
import androidx.annotation.Keep

/**
 * data and error may be null, while the five paging counts are always non-null Ints.
 */
@Keep
data class CardResponse(
    @YC1("success") val success: Boolean,
    @YC1("error") val error: String?,
    @YC1("isFailure") val isFailure: Boolean,
    @YC1("data") val data: List<CardDto>?,
    @YC1("count") val count: Int,
    @YC1("pageNumber") val pageNumber: Int,
    @YC1("totalCount") val totalCount: Int,
    @YC1("totalPages") val totalPages: Int,
    @YC1("nextPage") val nextPage: Int
)
