package app.core

/** The server's delete-everything calls; each feature adds the calls its code makes. */
interface ApiDeleteAll
