/*
 * Routes a MediaPlayer prepared callback to one of three static handlers chosen by caseIndex,
 * passing along the target, the argument and the prepared player.
 */
package app.core;

import android.media.MediaPlayer;
import android.widget.ImageView;

import com.adivery.sdk.p1;
import com.ixnevia.zigap.ui.voice.ClickedVoiceFragment;
import com.ixnevia.zigap.ui.voice.record.VoiceResultFragment;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final int caseIndex;
    public final Object target;
    public final Object argument;

    /**
     * Target and argument are untyped; caseIndex alone decides the casts in onPrepared, so a
     * mismatched pair fails with ClassCastException.
     */
    public PreparedListener(Object obj, int i, Object obj2) {
        this.caseIndex = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int i = this.caseIndex;
        Object obj = this.target;
        Object obj2 = this.argument;
        switch (i) {
            // Indexes 0 and 1 hand a PreparedCallback to the voice fragments' handlers.
            case 0:
                ClickedVoiceFragment.onMediaPrepared((ClickedVoiceFragment) obj, (PreparedCallback) obj2, mediaPlayer);
                return;
            case 1:
                VoiceResultFragment.onPlayerPrepared((VoiceResultFragment) obj, (PreparedCallback) obj2, mediaPlayer);
                return;
            // Any other index treats the argument as an ImageView and calls p1.a.
            default:
                p1.a((p1) obj, (ImageView) obj2, mediaPlayer);
                return;
        }
    }
}
