package app.core

/** The server's chat-history deletion calls; each feature adds the calls its code makes. */
interface ApiDeleteHistory
