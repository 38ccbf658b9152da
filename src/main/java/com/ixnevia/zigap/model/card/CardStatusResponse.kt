/*
 * Reports a success flag with an optional message, card info and next step.
 */
package com.ixnevia.zigap.model.card

import androidx.annotation.Keep

@Keep
data class CardStatusResponse(
    val isSuccess: Boolean,
    val message: String?,
    val cardInfo: CardInfo?,
    val nextStep: String?
)
