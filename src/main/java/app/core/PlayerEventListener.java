package app.core;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

/**
 * Player events of the app's players, by kind. Kind 1 is VoicePlayer's clip: when it ends or fails,
 * the player is released and the clip's VoiceListener is told.
 */
public final class PlayerEventListener implements Player.Listener {
    public final int kind;

    public PlayerEventListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (this.kind == 1 && playbackState == Player.STATE_ENDED) {
            finishVoice();
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        if (this.kind == 1) {
            finishVoice();
        }
    }

    private static void finishVoice() {
        VoiceListener current = VoicePlayer.listener;
        VoicePlayer.release();
        if (current != null) {
            current.onError();
        }
    }
}
