package com.ixnevia.zigap.model.chat

import app.core.YC1
import androidx.annotation.Keep

@Keep
data class AlbumMusics(
    @YC1("type")
    val type: Int,
    @YC1("url")
    val url: String,
    @YC1("content")
    val content: MusicContent
)
