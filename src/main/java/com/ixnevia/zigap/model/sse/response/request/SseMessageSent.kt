/*
 * Immutable value holding only a message identifier string.
 */
package com.ixnevia.zigap.model.sse.response.request

import androidx.annotation.Keep

@Keep
data class SseMessageSent(
    val messageId: String
)
