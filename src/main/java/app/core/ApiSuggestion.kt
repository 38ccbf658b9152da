package app.core

/** The server's suggestion calls; each feature adds the calls its code makes. */
interface ApiSuggestion
