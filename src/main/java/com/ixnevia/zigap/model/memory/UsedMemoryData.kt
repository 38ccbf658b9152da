package com.ixnevia.zigap.model.memory

import androidx.annotation.Keep

/**
 * usedMemory is a plain Int, and no unit or range is enforced here. Like DeleteMemoryResponse, it
 * has no SerializedName annotations.
 */
@Keep
data class UsedMemoryData(
    val status: Int,
    val usedMemory : Int
)
