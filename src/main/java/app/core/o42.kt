package app.core

/** R8's name of media3's VideoSize. */
typealias o42 = androidx.media3.common.VideoSize
