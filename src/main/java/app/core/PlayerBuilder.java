package app.core;

import android.content.Context;

import androidx.media3.common.AudioAttributes;
import androidx.media3.exoplayer.ExoPlayer;

/**
 * ExoPlayer.Builder under the name the app's code uses: audio attributes with focus handling,
 * pause on becoming noisy (configure/enableDefaults) and the wake mode in mode.
 */
public final class PlayerBuilder {
    private final ExoPlayer.Builder builder;
    public boolean built;
    public int mode;

    public PlayerBuilder(Context context) {
        this.builder = new ExoPlayer.Builder(context);
    }

    public void setAudioConfig(AudioConfig audioConfig) {
        setAudioAttributes(audioConfig.toAudioAttributes());
    }

    public void setAudioAttributes(AudioAttributes audioAttributes) {
        builder.setAudioAttributes(audioAttributes, true);
    }

    public void configure() {
        builder.setHandleAudioBecomingNoisy(true);
    }

    public void enableDefaults() {
        configure();
    }

    public ExoPlayer build() {
        StateChecks.checkState(!built);
        built = true;
        builder.setWakeMode(mode);
        return builder.build();
    }
}
