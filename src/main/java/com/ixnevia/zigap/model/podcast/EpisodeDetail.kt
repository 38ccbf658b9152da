package com.ixnevia.zigap.model.podcast

import androidx.annotation.Keep
import com.ixnevia.zigap.model.ads.Advertisement
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class EpisodeDetail(
    val id: Int,
    val title: String,
    val description: String?,
    val durationMinutes: Double,
    val host: String?,
    val createdAt: String?,
    val coverUrl: String,
    val listenPercent: Int,
    val listenCount: Int,
    val likeCount: Int,
    val subscriberCount: Int,
    val fileUrl: String?,
    val shenotoId: Int,
    val summary: String?,
    val content: String?,
    val type: Int,
    val isFavorite: Boolean,
    val pausedTime: Float?,
    val sections: List<SectionList>?,
    val advertisement: Advertisement?,
)
