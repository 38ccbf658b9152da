/*
 * Card with integer id, number, optional holder name, three Boolean flags and an optional nested
 * BankInfoDto; every annotation key repeats its property name.
 */
package com.ixnevia.zigap.model.card

import app.core.SerializedName
import androidx.annotation.Keep

@Keep
data class CardDto(
    @SerializedName("id") val id: Int,
    @SerializedName("cardNumber") val cardNumber: String,
    @SerializedName("cardHolderName") val cardHolderName: String?,
    @SerializedName("isOrigin") val isOrigin: Boolean,
    @SerializedName("isDefault") val isDefault: Boolean,
    @SerializedName("isRegistered") val isRegistered: Boolean,
    @SerializedName("bankInfo") val bankInfo: BankInfoDto?
)
