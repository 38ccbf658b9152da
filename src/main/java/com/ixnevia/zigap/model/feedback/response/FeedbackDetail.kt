/*
 * Gson-mapped result for one chat: a more-available flag, links, suggestion entries, and untyped
 * hint and title values.
 */
package com.ixnevia.zigap.model.feedback.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.ixnevia.zigap.model.link.Link

/**
 * Because hint and title are typed Any, Gson fills them with whatever JSON shape arrives, such as
 * a string, number or map.
 */
@Keep
data class FeedbackDetail(
    @SerializedName("chatId") val chatId: String?,
    @SerializedName("hasMore") val hasMore: Boolean?,
    @SerializedName("hint") val hint: Any?,
    @SerializedName("links") val links: List<Link>?,
    @SerializedName("suggestions") val suggestions: List<Suggestion>?,
    @SerializedName("title") val title: Any?
)
