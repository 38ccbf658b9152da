package com.ixnevia.zigap.model.memory

import androidx.annotation.Keep

/**
 * Unlike the request, these properties carry no SerializedName annotations. status and content are passed through
 * as they are.
 */
@Keep
data class DeleteMemoryResponse(
    val status: Int,
    val content: String
)
