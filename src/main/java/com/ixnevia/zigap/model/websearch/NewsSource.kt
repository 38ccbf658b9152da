/*
 * Describes one news source read from JSON, carrying a pub_date string and a separate shamsi_date
 * string.
 */
package com.ixnevia.zigap.model.websearch

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Every field defaults to null, so Kotlin also generates a no-argument constructor.
 */
@Keep
data class NewsSource(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("resource")
    val resource: String? = null,
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("pub_date")
    val pubDate: String? = null,
    @SerializedName("shamsi_date")
    val shamsiDate: String? = null
)
