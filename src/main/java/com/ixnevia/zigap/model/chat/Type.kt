/*
 * Gson-mapped key and title pair; both default to null when absent from JSON.
 */
package com.ixnevia.zigap.model.chat

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class Type(
    @SerializedName("key")
    var key: Int? = null,
    @SerializedName("title")var title: String? = null
)
