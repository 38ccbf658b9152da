/*
 * Models one page of TicketItem results with paging counts and success and error fields; nothing
 * is nullable or defaulted, so all nine values are required.
 */
package com.ixnevia.zigap.model.ticket

import androidx.annotation.Keep

@Keep
data class Ticket(
    val count: Int,
    val data: List<TicketItem>,
    val error: String,
    val isFailure: Boolean,
    val nextPage: Int,
    val pageNumber: Int,
    val success: Boolean,
    val totalCount: Int,
    val totalPages: Int
)
