package com.ixnevia.zigap.model.websearch

import app.core.YC1
import androidx.annotation.Keep

/**
 * Every field is nullable with no default, so callers must pass each one, even as null.
 */
@Keep
data class ChosenUrl(
    @YC1("title")
    val title: String?,
    @YC1("url")
    val url: String?,
    @YC1("full_content")
    val fullContent: String?,
    @YC1("preview")
    val preview: String?,
    @YC1("dimensions")
    val dimensions: String?,
    @YC1("platform")
    val platform: String?,
    @YC1("description")
    val description: String?
)
