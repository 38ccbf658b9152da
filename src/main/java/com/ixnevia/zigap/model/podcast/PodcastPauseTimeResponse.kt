/*
 * Holds the integer status and message that Gson maps from the JSON reply.
 */
package com.ixnevia.zigap.model.podcast

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class PodcastPauseTimeResponse(
    @SerializedName("status")
    val status: Int,
    @SerializedName("message")
    val message: String
)
