/*
 * Music entry read by Gson: an integer type, a url and nested MusicContent, none with defaults.
 */
package com.ixnevia.zigap.model.chat

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class AlbumMusics(
    @SerializedName("type")
    val type: Int,
    @SerializedName("url")
    val url: String,
    @SerializedName("content")
    val content: MusicContent
)
