package app.core;

import androidx.media3.common.ForwardingPlayer;
import androidx.media3.exoplayer.ExoPlayer;

/** The video preview's player: an ExoPlayer, released with the dialog. */
public final class VideoPlayer extends ForwardingPlayer {
    public VideoPlayer(ExoPlayer player) {
        super(player);
    }
}
