package app.core

/** The server's voice-setting calls; each feature adds the calls its code makes. */
interface ApiVoiceSetting
