/*
 * Voice clip entry read by Gson: a link and its order, both nullable and defaulting to null.
 */
package com.ixnevia.zigap.model.chat

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ChatVoiceItem(
    @SerializedName("link")
    var link: String? = null,

    @SerializedName("order")
    var order: Int? = null
)
