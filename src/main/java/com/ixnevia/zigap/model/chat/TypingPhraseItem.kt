/*
 * One phrase message with an integer type that may be null.
 */
package com.ixnevia.zigap.model.chat

import androidx.annotation.Keep

@Keep
data class TypingPhraseItem(
    val message: String,
    val type: Int?
)
