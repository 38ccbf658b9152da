package app.core

/** The server's mobile-charge calls; each feature adds the calls its code makes. */
interface ApiCharge
