package app.core

/** media3's PlaybackException under the app's name. */
typealias PlayerException = androidx.media3.common.PlaybackException
