/*
 * Bundles a text message with its web-search flag, attachments and optional tool service id.
 */
package com.ixnevia.zigap.model.chat

import androidx.annotation.Keep
import com.ixnevia.zigap.model.filesearch.AttachmentPreview

@Keep
data class PendingTextPayload(
    val text: String,
    val webSearch: Boolean,
    val attachments: List<AttachmentPreview>,
    val toolServiceId: Int?
)
