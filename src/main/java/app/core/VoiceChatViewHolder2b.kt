package app.core

/** The cinema-ticket row holder, under the name ChatAdapter2 gives it. */
typealias VoiceChatViewHolder2b = VoiceChatViewHolder2
