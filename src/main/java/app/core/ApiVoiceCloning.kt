package app.core

/** The server's voice-cloning calls; each feature adds the calls its code makes. */
interface ApiVoiceCloning
