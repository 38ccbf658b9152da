package app.core

/** The server's gift-card calls; each feature adds the calls its code makes. */
interface ApiGiftCard
