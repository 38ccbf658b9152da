/*
 * One serializable page of podcast episodes with its paging counters; the episode list is
 * nullable, so a page may carry none.
 */
package com.ixnevia.zigap.model.podcast

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Episode(
    val data: List<EpisodeDetail>?,
    val count: Int,
    val pageNumber: Int,
    val totalPages: Int,
    val totalCount: Int,
    val nextPage: Int
)
