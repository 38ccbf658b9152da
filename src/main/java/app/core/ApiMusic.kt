package app.core

/** The server's music and podcast calls; each feature adds the calls its code makes. */
interface ApiMusic
