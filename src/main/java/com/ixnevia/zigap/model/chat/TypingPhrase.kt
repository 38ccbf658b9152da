/*
 * Wraps a success flag together with a list of phrase items.
 */
package com.ixnevia.zigap.model.chat

import androidx.annotation.Keep

@Keep
data class TypingPhrase(
    val success: Boolean,
    val data: List<TypingPhraseItem>
)
