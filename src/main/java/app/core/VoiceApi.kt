package app.core

/** The server's wake-word voice calls; each feature adds the calls its code makes. */
interface VoiceApi
