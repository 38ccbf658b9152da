/*
 * Podcast record with all fields optional; @Keep stops code shrinkers removing it.
 */
package unnamed

import androidx.annotation.Keep

@Keep
data class Podcast(
    val type: String? = null,
    var content: PodcastContent? = null,
    var url: String? = null
)
