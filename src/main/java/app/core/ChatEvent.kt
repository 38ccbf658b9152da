package app.core

/** An event of the chat's voice, speech and recording state (FlowCollectorStep counts them); TimestampWrapper carries a time. */
interface ChatEvent
