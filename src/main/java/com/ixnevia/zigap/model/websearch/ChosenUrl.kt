/*
 * Describes one chosen web result, mapping snake_case JSON keys such as full_content onto
 * camelCase properties.
 */
package com.ixnevia.zigap.model.websearch

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Every property is nullable with no default, so callers must null-check each field.
 */
@Keep
data class ChosenUrl(
    @SerializedName("title")
    val title: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("full_content")
    val fullContent: String?,
    @SerializedName("preview")
    val preview: String?,
    @SerializedName("dimensions")
    val dimensions: String?,
    @SerializedName("platform")
    val platform: String?,
    @SerializedName("description")
    val description: String?
)
