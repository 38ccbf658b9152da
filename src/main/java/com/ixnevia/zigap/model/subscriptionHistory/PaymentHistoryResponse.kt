/*
 * Wraps one page of payment history items together with success and error flags and paging
 * counters.
 */
package com.ixnevia.zigap.model.subscriptionHistory

import androidx.annotation.Keep
import app.core.JsonKey

/**
 * Every field is nullable, so callers must handle an absent data list or missing page numbers.
 */
@Keep
data class PaymentHistoryResponse(
    @JsonKey("success")
    val success: Boolean?,
    @JsonKey("error")
    val error: String?,
    @JsonKey("isFailure")
    val isFailure: Boolean?,
    @JsonKey("data")
    val data: List<PaymentHistoryItem>?,
    @JsonKey("count")
    val count: Int?,
    @JsonKey("pageNumber")
    val pageNumber: Int?,
    @JsonKey("totalCount")
    val totalCount: Int?,
    @JsonKey("totalPages")
    val totalPages: Int?,
    @JsonKey("nextPage")
    val nextPage: Int?
)
