package app.core

/** The server's memory calls; each feature adds the calls its code makes. */
interface ApiMemory
