/*
 * One memory entry read by Gson from the keys id, key, value and date; the date stays an unparsed
 * String.
 */
package com.ixnevia.zigap.model.memory

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class MemoryResponseItem(
    @SerializedName("id")
    val id: Long,
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("date")
    val date: String
)
