package com.ixnevia.zigap.model.websearch

import app.core.YC1
import androidx.annotation.Keep

/**
 * Every field defaults to null, so NewsSource() with no arguments is valid.
 */
@Keep
data class NewsSource(
    @YC1("title")
    val title: String? = null,
    @YC1("resource")
    val resource: String? = null,
    @YC1("link")
    val link: String? = null,
    @YC1("pub_date")
    val pubDate: String? = null,
    @YC1("shamsi_date")
    val shamsiDate: String? = null
)
