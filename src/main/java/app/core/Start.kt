package app.core

/** The event PrivacyActionCollector sends on AudioStateHolder.events once the chat history is cleared: the chat starts afresh. */
object Start
