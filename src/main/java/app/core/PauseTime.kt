package app.core

/** Where playback of a track was paused, in seconds, as MusicPlayerViewModel reports it. */
data class PauseTime(val time: Double, val mediaType: String)
