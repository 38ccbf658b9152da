/*
 * Payload of a type code with optional content, URL or text.
 */
package unnamed

import androidx.annotation.Keep

@Keep
data class PodcastDataPayload(val type: Int, val content: PodcastContent?, val url: String?, val text: String?)
