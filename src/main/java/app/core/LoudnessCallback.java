package app.core;

import android.media.LoudnessCodecController;

/**
 * The loudness controller's update listener (media3's LoudnessCodecController): the platform's
 * parameters pass unchanged, as media3's default parameter updater leaves them.
 */
public final class LoudnessCallback implements LoudnessCodecController.OnLoudnessCodecUpdateListener {
    public final LoudnessController owner;

    public LoudnessCallback(LoudnessController owner) {
        this.owner = owner;
    }
}
