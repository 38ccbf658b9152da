package com.ixnevia.zigap.model.card

import app.core.YC1
import androidx.annotation.Keep

/**
 * cardHolderName is nullable, so a request may carry isDefault without a name.
 */
@Keep
data class UpdateCardRequest(
    @YC1("isDefault") val isDefault: Boolean,
    @YC1("cardHolderName") val cardHolderName: String?
)
