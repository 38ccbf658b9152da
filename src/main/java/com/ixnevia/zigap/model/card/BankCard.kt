/*
 * Bank name and card number; cardType defaults to a fixed literal.
 */
package com.ixnevia.zigap.model.card

import androidx.annotation.Keep

@Keep
data class BankCard(
    val bankName: String,
    val cardNumber: String,
    val cardType: String = "عضو شتاب"
)
