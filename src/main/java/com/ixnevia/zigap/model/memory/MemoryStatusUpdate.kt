/*
 * Two flags read by Gson: whether memory was updated and whether memory is full.
 */
package com.ixnevia.zigap.model.memory

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class MemoryStatusUpdate(
    @SerializedName("isUpdatedMemory") val isUpdatedMemory: Boolean,
    @SerializedName("isMemoryFull") val isMemoryFull: Boolean
)
