/*
 * Immutable record of one podcast item's metadata, counts, media URLs and favorite flag.
 */
package unnamed

import androidx.annotation.Keep

@Keep
data class PodcastContent(val id: Int, val title: String, val description: String?, val durationMinutes: Double, val host: String?, val createdAt: String?, val coverUrl: String?, val listenCount: Int, val likeCount: Int, val subscriberCount: Int, val fileUrl: String?, val shenotoId: Int, val type: Int, val isFavorite: Boolean)
