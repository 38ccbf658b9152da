package app.core

/** The server's push-notification report calls; each feature adds the calls its code makes. */
interface ApiPushNotificationReport
