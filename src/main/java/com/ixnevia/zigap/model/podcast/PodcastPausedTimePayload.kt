package com.ixnevia.zigap.model.podcast

import app.core.YC1
import androidx.annotation.Keep

/**
 * pausedTimeSeconds is a Float, so fractional positions such as 12.5 seconds survive.
 */
@Keep
data class PodcastPausedTimePayload(
    @YC1("episodeId")
    val episodeId: Int,
    @YC1("pausedTimeSeconds")
    val pausedTimeSeconds: Float
)
