/*
 * Single nullable cardHolderName with no default, so it must be passed.
 */
package com.ixnevia.zigap.model.card

import androidx.annotation.Keep

@Keep
data class CardInfo(
    val cardHolderName: String?
)
