/*
 * Holds the integer ids to delete; Gson writes them under the JSON key "ids".
 */
package com.ixnevia.zigap.model.memory

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class DeleteMemoryRequest(
    @SerializedName("ids")
    val ids: List<Int>
)
