package com.ixnevia.zigap.model.websearch

import androidx.annotation.Keep

/**
 * Unlike the other websearch models, neither field carries a SerializedName annotation; both are non-null.
 */
@Keep
data class InlineTag(
    val displayText: String,
    val action: String
)
