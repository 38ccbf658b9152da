package app.core

/** The server's profile calls; each feature adds the calls its code makes. */
interface ApiProfile
