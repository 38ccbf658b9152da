package app.core

/** The server's introduction (onboarding) calls; each feature adds the calls its code makes. */
interface ApiIntro
