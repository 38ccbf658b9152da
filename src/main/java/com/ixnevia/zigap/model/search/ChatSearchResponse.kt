package com.ixnevia.zigap.model.search

import app.core.YC1
import androidx.annotation.Keep

/**
 * Only title is optional and defaults to null; every other field must be present.
 */
@Keep
data class ChatSearchResponse(
    @YC1("id")
    val id: Long,
    @YC1("text")
    val text: String,
    @YC1("highlightedText")
    val highlightedText: String,
    @YC1("createdOn")
    val createdOn: String,
    @YC1("chatSessionId")
    val chatSessionId: Long,
    @YC1("chatSessionTitle")
    val chatSessionTitle: String,
    @YC1("title")
    val title: String? = null
)
