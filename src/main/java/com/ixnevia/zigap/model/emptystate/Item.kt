/*
 * A nested entry with an id, body text and sort order, all required.
 */
package com.ixnevia.zigap.model.emptystate

import androidx.annotation.Keep

@Keep
data class Item(
    val body: String,
    val id: String,
    val order: Int
)
