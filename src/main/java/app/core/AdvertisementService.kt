package app.core

/** The server's advertisement calls; each feature adds the calls its code makes. */
interface AdvertisementService
