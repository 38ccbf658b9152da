package app.core

/** The server's support-ticket calls; each feature adds the calls its code makes. */
interface ApiTicket
