/*
 * Nullable bank name, logo URL and background colour; each key annotation repeats its property
 * name.
 */
package com.ixnevia.zigap.model.card

import app.core.SerializedName
import androidx.annotation.Keep

@Keep
data class BankInfoDto(
    @SerializedName("bankName") val bankName: String?,
    @SerializedName("logoUrl") val logoUrl: String? ,
    @SerializedName("backGroundColor") val backGroundColor: String?,
)
