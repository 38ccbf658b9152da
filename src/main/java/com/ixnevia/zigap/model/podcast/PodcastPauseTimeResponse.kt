package com.ixnevia.zigap.model.podcast

import app.core.YC1
import androidx.annotation.Keep

@Keep
data class PodcastPauseTimeResponse(
    @YC1("status")
    val status: Int,
    @YC1("message")
    val message: String
)
