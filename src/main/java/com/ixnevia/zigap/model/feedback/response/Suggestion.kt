package com.ixnevia.zigap.model.feedback.response

import app.core.YC1
import androidx.annotation.Keep

/**
 * The property is id but its tag is "key"; keep the tag when renaming the property.
 */
@Keep
data class Suggestion(
    @YC1("key") val id: String?,
    @YC1("title") val title: String?,
    @YC1("needMessage") val needMessage: Boolean?
)
