/*
 * Holds one podcast episode as decoded with kotlinx.serialization and turns it into a MusicTrack
 * for playback.
 */
package com.ixnevia.zigap.model.podcast

import androidx.annotation.Keep
import com.ixnevia.zigap.model.ads.Advertisement
import com.ixnevia.zigap.model.music.MusicTrack
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from removing or renaming the class. In the track, a null host becomes
 * "Unknown" and the duration becomes milliseconds, with toInt dropping any fraction: 1.5 minutes
 * gives 90000, and 0.00001 minutes gives 0.
 */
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
) {
    /** The episode as a player track: host as artist, the duration in milliseconds. */
    fun toMusicTrack(): MusicTrack = MusicTrack(
        id, title, host ?: "Unknown", fileUrl, (durationMinutes * 60 * 1000).toInt(), coverUrl, 1, type,
        isFavorite, "PODCAST", createdAt
    )
}
