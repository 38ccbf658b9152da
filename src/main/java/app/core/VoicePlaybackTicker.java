/*
 * Periodic task that copies a fragment's MediaPlayer position onto its seek bar and position text.
 * Each run updates both, then reposts itself after 100 ms while the player is playing. Once
 * playback has stopped within 100 ms of the bar's max, it stops the audio; with a null player it
 * does nothing.
 */
package app.core;

import android.media.MediaPlayer;

import com.ixnevia.zigap.ui.voice.record.VoiceResultFragment;

public final class VoicePlaybackTicker implements Runnable {
    public final VoiceResultFragment fragment;

    public VoicePlaybackTicker(VoiceResultFragment voiceResultFragment) {
        this.fragment = voiceResultFragment;
    }

    @Override
    public final void run() {
        VoiceResultFragment voiceResultFragment = this.fragment;
        MediaPlayer mediaPlayer = voiceResultFragment.mediaPlayer;
        if (mediaPlayer != null) {
            int currentPosition = mediaPlayer.getCurrentPosition();
            int max = voiceResultFragment.getBinding().seekBar.getMax();
            voiceResultFragment.getBinding().seekBar.setProgress(currentPosition);
            voiceResultFragment.getBinding().positionText.setText(voiceResultFragment.formatTime(currentPosition));
            // A player paused far from the end stops the loop without stopping the audio, and
            // ticking resumes only with a new post. For example, max 5000 and position 4950 while
            // not playing triggers stopAudio.
            if (!mediaPlayer.isPlaying() && currentPosition >= max - 100) {
                voiceResultFragment.stopAudio();
            } else if (mediaPlayer.isPlaying()) {
                voiceResultFragment.handler.postDelayed(this, 100L);
            }
        }
    }
}
