/*
 * Request body that sets whether a card is the default; the holder name may be null.
 */
package com.ixnevia.zigap.model.card

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class UpdateCardRequest(
    @SerializedName("isDefault") val isDefault: Boolean,
    @SerializedName("cardHolderName") val cardHolderName: String?
)
