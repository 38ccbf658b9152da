/*
 * Pairs a list of Chat entries with one isSecure flag covering them all.
 */
package com.ixnevia.zigap.model.chat

import androidx.annotation.Keep

@Keep
data class SseHistoryResponse(
    val chatList: List<Chat>,
    val isSecure: Boolean
)
