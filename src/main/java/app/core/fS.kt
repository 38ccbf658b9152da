package app.core

/** R8's name of media3's DecoderCounters. */
typealias fS = androidx.media3.exoplayer.DecoderCounters
