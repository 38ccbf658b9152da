/*
 * Holds a date and a value as plain strings, with no SerializedName key overrides.
 */
package com.ixnevia.zigap.model.memory

import androidx.annotation.Keep

@Keep
data class Value(
    val date: String,
    val value: String
)
