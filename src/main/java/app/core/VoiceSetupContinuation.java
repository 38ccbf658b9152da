/*
 * Coroutine step that finishes voice playback setup on a fragment. A positive duration sets the
 * seek bar maximum and the total time label; zero or a negative duration instead asks the fragment
 * to prepare its media player silently from audioPath. g clones the step with a new completion,
 * and invoke runs that clone at once with Unit.
 */
package app.core;

import app.core.fO;
import app.core.mQ1;
import app.core.sI0;

import com.ixnevia.zigap.ui.voice.ClickedVoiceFragment;

public final class VoiceSetupContinuation extends mQ1 implements SuspendFunction2 {
    public final String audioPath;
    public final int duration;

    public VoiceSetupContinuation(int duration, ClickedVoiceFragment fragment, String audioPath, Continuation2 completion) {
        super(2, completion);
        this.duration = duration;
        this.fragment = fragment;
        this.audioPath = audioPath;
    }

    public final ClickedVoiceFragment fragment;

    @Override
    public final Continuation2 g(Continuation2 completion, Object value) {
        // Copies all three captured values, so each run works on its own instance.
        return new VoiceSetupContinuation(this.duration, this.fragment, this.audioPath, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        VoiceSetupContinuation continuation = (VoiceSetupContinuation) g((Continuation2) completion, (CoroutineScope2) scope);
        UnitValue unitValue = UnitValue.INSTANCE;
        continuation.k(unitValue);
        return unitValue;
    }

    @Override
    public final Object k(Object result) {
        Object suspended = fO.COROUTINE_SUSPENDED;
        sI0.u(result);
        int i = this.duration;
        ClickedVoiceFragment clickedVoiceFragment = this.fragment;
        // A duration of exactly 0 takes the prepare branch, not the label branch.
        if (i > 0) {
            clickedVoiceFragment.getBinding().seekBar.setMax(i);
            clickedVoiceFragment.getBinding().totalTimeText.setText(clickedVoiceFragment.formatTime(i));
        } else {
            clickedVoiceFragment.prepareMediaPlayerSilent(this.audioPath);
        }
        return UnitValue.INSTANCE;
    }
}
