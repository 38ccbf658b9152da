package app.core

/** A podcast's paused time as the playlist files store it. */
data class PausedTime(val podId: Int, val pause_time: Int)

/** Names of the files the FileManager keeps. */
object FileConstant {
    const val PODCAST_LAST_PAUSED_TIME = "podcast_last_paused_time.json"
    const val PODCAST_IN_MILLI_SEC = "podcast_in_milli_sec.json"
}
