package com.ixnevia.zigap.model.giftcard

import androidx.annotation.Keep
import app.core.YC1

/** The body of the gift-card check: the code the user typed. */
@Keep
data class BodyGiftCard(
    @field:YC1("code")
    var code: String? = null
)
