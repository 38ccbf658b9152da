package app.core

/** The server's saved-music calls; each feature adds the calls its code makes. */
interface ApiSavedMusic
