/*
 * Holds one chat search hit read from JSON: id, text, highlightedText, createdOn kept as a raw
 * string, and the chat session's id and title; title alone is nullable, defaulting to null.
 */
package com.ixnevia.zigap.model.search

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ChatSearchResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("text")
    val text: String,
    @SerializedName("highlightedText")
    val highlightedText: String,
    @SerializedName("createdOn")
    val createdOn: String,
    @SerializedName("chatSessionId")
    val chatSessionId: Long,
    @SerializedName("chatSessionTitle")
    val chatSessionTitle: String,
    @SerializedName("title")
    val title: String? = null
)
