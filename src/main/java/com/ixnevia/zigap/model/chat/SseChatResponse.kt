/*
 * Pairs a single Chat with an isSecure flag in one object.
 */
package com.ixnevia.zigap.model.chat

import androidx.annotation.Keep

@Keep
data class SseChatResponse(
    val chat: Chat,
    val isSecure: Boolean
)
