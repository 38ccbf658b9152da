package app.core;

import androidx.media3.common.ForwardingPlayer;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;

/**
 * The app's handle on an ExoPlayer (as PlayerBuilder builds it): listeners.add registers a
 * Player.Listener, setAutoPlay is setPlayWhenReady and setItems sets the playlist.
 */
public class PlayerHolder2 extends ForwardingPlayer {
    public final ExoPlayer exoPlayer;
    public final Listeners listeners = new Listeners();

    public PlayerHolder2(ExoPlayer exoPlayer) {
        super(exoPlayer);
        this.exoPlayer = exoPlayer;
    }

    public final void setAutoPlay(boolean autoPlay) {
        setPlayWhenReady(autoPlay);
    }

    public final void setItems(List<MediaItem> items) {
        setMediaItems(items);
    }

    public final void setMediaSource(androidx.media3.exoplayer.source.MediaSource source) {
        exoPlayer.setMediaSource(source);
    }

    /** The player's listeners as the app's code adds them. */
    public final class Listeners {
        public final void add(Player.Listener listener) {
            addListener(listener);
        }
    }
}
