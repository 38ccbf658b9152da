/*
 * One selectable suggestion, read by Gson from JSON, with a flag for whether it needs a message.
 */
package com.ixnevia.zigap.model.feedback.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * The id property is read from the JSON field named key, not id.
 */
@Keep
data class Suggestion(
    @SerializedName("key") val id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("needMessage") val needMessage: Boolean?
)
