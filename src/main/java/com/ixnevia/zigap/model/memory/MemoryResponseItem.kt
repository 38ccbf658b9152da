package com.ixnevia.zigap.model.memory

import app.core.YC1
import androidx.annotation.Keep

/**
 * date stays a String and is never parsed here. id is Long, which is wider than the Int ids used
 * for deletion.
 */
@Keep
data class MemoryResponseItem(
    @YC1("id")
    val id: Long,
    @YC1("key")
    val key: String,
    @YC1("value")
    val value: String,
    @YC1("date")
    val date: String
)
