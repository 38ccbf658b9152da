package app.core

/** The server's product calls; each feature adds the calls its code makes. */
interface ApiProduct
