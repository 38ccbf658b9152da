/*
 * Gson model that pairs a status code with the memory items read from "values".
 */
package com.ixnevia.zigap.model.memory

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class MemoryData(
    @SerializedName("status")
    val status: Int,
    @SerializedName("values")
    val values: List<MemoryResponseItem>
)
