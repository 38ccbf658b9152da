/*
 * Non-null card number and holder name, each annotated with its own name.
 */
package com.ixnevia.zigap.model.card

import app.core.SerializedName
import androidx.annotation.Keep

@Keep
data class AddCardRequest(
    @SerializedName("cardNumber") val cardNumber: String,
    @SerializedName("cardHolderName") val cardHolderName: String
)
