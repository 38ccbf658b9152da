package com.ixnevia.zigap.model.feedback.response

import app.core.YC1
import androidx.annotation.Keep
import com.ixnevia.zigap.model.link.Link

/**
 * hint and title are typed Any?, so callers must check their runtime type before use.
 */
@Keep
data class FeedbackDetail(
    @YC1("chatId") val chatId: String?,
    @YC1("hasMore") val hasMore: Boolean?,
    @YC1("hint") val hint: Any?,
    @YC1("links") val links: List<Link>?,
    @YC1("suggestions") val suggestions: List<Suggestion>?,
    @YC1("title") val title: Any?
)
