/*
 * A CountDownTimer for the wake-word bottom sheet whose mode picks the action taken when it
 * finishes. Mode 0 stops the microphone, mode 1 stops speech recognition, and any other mode
 * clears the typing indicator and turns on adapter autoplay. Every instance ticks once per second.
 */
package app.core;

import android.os.CountDownTimer;
import android.speech.SpeechRecognizer;

import com.ixnevia.zigap.ui.wakeword.WakeWordBottomSheetFragment;

public final class WakeWordTimer extends CountDownTimer {
    public final int mode;
    public final WakeWordBottomSheetFragment fragment;

    @Override
    public final void onTick(long millisUntilFinished) {
        if (this.mode == 0) {
            this.fragment.isAdded();
        }
    }

    @Override
    public final void onFinish() {
        WakeWordBottomSheetFragment fragment;
        SpeechRecognizer speech;
        VoicePlaybackAdapter adapter;
        switch (this.mode) {
            case 0:
                // The finished flag is set even if the fragment is no longer added. Only the
                // microphone stop is skipped in that case.
                fragment = this.fragment;
                fragment.timerHasFinished = true;
                if (fragment.isAdded()) {
                    fragment.stopMic();
                }
                return;
            case 1:
                fragment = this.fragment;
                // Stops listening only while the recognizer is marked active and a
                // SpeechRecognizer exists.
                if (fragment.isRecognizerActivate && (speech = fragment.speech) != null) {
                    speech.stopListening();
                }
                return;
            default:
                // Covers mode 2 and every other mode. The fragment's views and adapter are touched
                // only while it is still added.
                fragment = this.fragment;
                if (fragment.isAdded()) {
                    fragment.showIsTyping(false);
                    adapter = fragment.wakeWordAdapter;
                    adapter.autoPlay = true;
                }
                return;
        }
    }

    public WakeWordTimer(WakeWordBottomSheetFragment fragment, int mode) {
        // Mode 1 counts down 2000 ms. Every other mode, mode 2 included, counts down 11000 ms,
        // ticking every 1000 ms.
        super(mode == 1 ? 2000L : 11000L, 1000L);
        this.mode = mode;
        this.fragment = fragment;
    }

    private final void handleEndTick(long millisUntilFinished) {
    }

    private final void handleStartTick(long millisUntilFinished) {
    }

    public WakeWordTimer(WakeWordBottomSheetFragment fragment, long duration) {
        // This constructor always uses mode 2 with the caller's duration. For example, passing
        // 5000 gives five one-second ticks and then the mode 2 finish.
        super(duration, 1000);
        this.mode = 2;
        this.fragment = fragment;
    }
}
