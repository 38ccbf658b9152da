package app.core

/** The server's referral-code calls; each feature adds the calls its code makes. */
interface ApiReferralCode
