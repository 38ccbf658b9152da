/*
 * Pairs a text with a button label, both nullable and mutable.
 */
package com.ixnevia.zigap.model.dialog_charge

import androidx.annotation.Keep

@Keep
data class ResponseCharge(
    var txt: String? = null,
    var btn: String? = null
)
