package app.core

/** The server's share calls; each feature adds the calls its code makes. */
interface ApiShare
