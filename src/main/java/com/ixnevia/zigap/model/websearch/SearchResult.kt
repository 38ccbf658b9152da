package com.ixnevia.zigap.model.websearch

import app.core.YC1
import androidx.annotation.Keep

/**
 * Only abstract and chosenSources default to null; message, finalResponse and chosenUrls must be
 * passed.
 */
@Keep
data class SearchResult(
    @YC1("message")
    val message: String?,
    @YC1("final_response")
    val finalResponse: String?,
    @YC1("chosen_urls")
    val chosenUrls: List<ChosenUrl>?,
    @YC1("abstract")
    val `abstract`: String? = null,
    @YC1("chosen_sources")
    val chosenSources: List<NewsSource>? = null
)
