/*
 * Gathers a web search reply: message, final response text, chosen URLs, plus an optional abstract
 * and news sources.
 */
package com.ixnevia.zigap.model.websearch

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Only abstract and chosenSources have defaults, so code constructing this must pass the first
 * three arguments.
 */
@Keep
data class SearchResult(
    @SerializedName("message")
    val message: String?,
    @SerializedName("final_response")
    val finalResponse: String?,
    @SerializedName("chosen_urls")
    val chosenUrls: List<ChosenUrl>?,
    @SerializedName("abstract")
    val `abstract`: String? = null,
    @SerializedName("chosen_sources")
    val chosenSources: List<NewsSource>? = null
)
