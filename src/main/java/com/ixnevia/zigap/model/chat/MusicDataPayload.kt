package com.ixnevia.zigap.model.chat

/** A music event of the chat stream: type picks the row (1 single, 2 and 3 lists), url the tracks. */
data class MusicDataPayload(val type: Int, val content: MusicContent?, val url: String?, val text: String?)
