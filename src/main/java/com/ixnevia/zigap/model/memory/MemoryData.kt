package com.ixnevia.zigap.model.memory

import app.core.YC1
import androidx.annotation.Keep

/**
 * Every entry in values is a full MemoryResponseItem. status comes back beside the list and is not
 * checked here.
 */
@Keep
data class MemoryData(
    @YC1("status")
    val status: Int,
    @YC1("values")
    val values: List<MemoryResponseItem>
)
