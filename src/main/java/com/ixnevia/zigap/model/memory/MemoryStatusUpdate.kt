package com.ixnevia.zigap.model.memory

import app.core.YC1
import androidx.annotation.Keep

/**
 * The two flags are independent, so an update can report isUpdatedMemory and isMemoryFull
 * together.
 */
@Keep
data class MemoryStatusUpdate(
    @YC1("isUpdatedMemory") val isUpdatedMemory: Boolean,
    @YC1("isMemoryFull") val isMemoryFull: Boolean
)
