package com.ixnevia.zigap.model.chat

import kotlinx.serialization.Serializable

/** A track of a music answer: the row shows the first one's cover, name and artist and plays its link. */
@Serializable
data class Music(
    var musicName: String? = null,
    var artistName: String? = null,
    var coverLink: String? = null,
    var musicLink: String? = null
)
