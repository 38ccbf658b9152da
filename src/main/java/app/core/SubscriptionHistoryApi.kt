package app.core

/** The server's subscription-history calls; each feature adds the calls its code makes. */
interface SubscriptionHistoryApi
