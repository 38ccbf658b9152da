/*
 * Serves five playback owners with one completion listener: the kind given at construction picks
 * whose handler runs when a MediaPlayer finishes. The target must be of the type the chosen branch
 * casts to, or onCompletion throws a ClassCastException.
 */
package app.core;

import android.media.MediaPlayer;

import com.ixnevia.zigap.ui.voice.history.VoiceHistoryFragment;
import com.ixnevia.zigap.ui.voice.record.VoiceResultFragment;
import com.ixnevia.zigap.ui.voice.record.VoiceTextInputFragment;

public final class VoiceCompletionListener implements MediaPlayer.OnCompletionListener {
    public final Object target;
    public final int switching_field;

    public VoiceCompletionListener(int kind, Object target) {
        this.switching_field = kind;
        this.target = target;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Kinds 0, 2 and 3 pass the player to a static handler on their fragment; kind 1 ignores
        // the player and stops playback on the sheet.
        switch (this.switching_field) {
            case 0:
                VoiceHistoryFragment.onPlaybackCompleted((VoiceHistoryFragment) this.target, mediaPlayer);
                return;
            case 1:
                VoiceRecorderSheet voiceRecorderSheet = (VoiceRecorderSheet) this.target;
                Intrinsics.checkNotNullParameter(voiceRecorderSheet, "this$0");
                voiceRecorderSheet.stopPlayback();
                return;
            case 2:
                VoiceResultFragment.onPlaybackCompleted((VoiceResultFragment) this.target, mediaPlayer);
                return;
            case 3:
                VoiceTextInputFragment.handlePlaybackComplete((VoiceTextInputFragment) this.target, mediaPlayer);
                return;
            // Every kind outside 0 to 3 goes to AdMediaPlayer.onPlaybackCompleted, so the target
            // must then be an AdMediaPlayer.
            default:
                com.adivery.sdk.AdMediaPlayer.onPlaybackCompleted((com.adivery.sdk.AdMediaPlayer) this.target, mediaPlayer);
                return;
        }
    }
}
