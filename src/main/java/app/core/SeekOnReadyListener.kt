package app.core

import androidx.media3.common.Player

/**
 * Seeks once to the start position when the player first becomes ready, then removes itself.
 */
class SeekOnReadyListener(
    private val viewModel: MusicPlayerViewModel,
    private val positionMs: Long,
) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_READY) {
            PlayerHolder.player?.removeListener(this)
            viewModel.seekTo(positionMs)
        }
    }
}
