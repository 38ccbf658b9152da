package com.ixnevia.zigap.model.chat

/** The album or track a music answer carries; its cover is shown in the row. */
data class MusicContent(
    var imageUrl: String? = null
)
