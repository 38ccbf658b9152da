/*
 * Wraps a single wake word string as a request payload.
 */
package com.ixnevia.zigap.model.wakeword

import androidx.annotation.Keep

@Keep
data class WakeWordRequest(
    val wakeWord: String
)
