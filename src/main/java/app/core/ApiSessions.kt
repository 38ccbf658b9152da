package app.core

/** The server's chat-session calls; each feature adds the calls its code makes. */
interface ApiSessions
