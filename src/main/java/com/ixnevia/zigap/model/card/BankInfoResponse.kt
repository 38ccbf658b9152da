/*
 * Like BankInfoDto, but background and text colours must be non-null.
 */
package com.ixnevia.zigap.model.card

import androidx.annotation.Keep

@Keep
data class BankInfoResponse(
    val bankName: String?,
    val logoUrl: String?,
    val backGroundColor: String,
    val textColor: String
)
