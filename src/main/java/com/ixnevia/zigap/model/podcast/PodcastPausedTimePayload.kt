/*
 * Gson-serialized body naming an episode and the Float seconds at which its playback paused.
 */
package com.ixnevia.zigap.model.podcast

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class PodcastPausedTimePayload(
    @SerializedName("episodeId")
    val episodeId: Int,
    @SerializedName("pausedTimeSeconds")
    val pausedTimeSeconds: Float
)
