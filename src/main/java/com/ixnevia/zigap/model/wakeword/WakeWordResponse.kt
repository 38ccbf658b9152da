/*
 * Holds a boolean value, an error string and two outcome flags.
 */
package com.ixnevia.zigap.model.wakeword

import androidx.annotation.Keep

@Keep
data class WakeWordResponse(
    val value: Boolean,
    val error: String,
    val isFailure: Boolean,
    val success: Boolean
)
