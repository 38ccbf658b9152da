/*
 * Describes a file in a chat session, with every field defaulting to null, so an empty instance is
 * valid and readers must null-check each value.
 */
package com.ixnevia.zigap.model.chat

import androidx.annotation.Keep

@Keep
data class SessionFile(
    val id: Int? = null,
    val name: String? = null,
    val format: String? = null,
    val size: Long? = null,
    val url: String? = null,
    val fileId: String? = null,
    val chatSessionId: Long? = null,
    val createdOn: String? = null,
)
