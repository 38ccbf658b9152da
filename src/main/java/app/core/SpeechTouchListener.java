/*
 * Turns a held press on a mic button into a speech session. A touch down clears the empty-partial
 * flag and asks TransactionViewHolder to start recognition; a lift or cancel asks it to stop. The
 * listener only stores the refs and holders it is given, so the same BoolRef and holder objects
 * are shared by both calls and by whoever else holds them.
 */
package app.core;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.ixnevia.zigap.ui.main.MainViewModel;

/**
 * The receipt description sheet's mic (ClickRouter 18), held to speak: a press starts the speech
 * (the platform recognizer or the view model's custom speech, as TransactionViewHolder chooses), a
 * release or cancel stops it.
 */
public final class SpeechTouchListener implements View.OnTouchListener {
    /**
     * Reset to false on each press, before recognition starts, so a value left from the last
     * session does not carry into the next.
     */
    private final BoolRef hasReceivedEmptyPartial;
    private final BoolRef startedListening;
    private final TransactionViewHolder holder;
    private final GenderHolder previousText;
    private final EditText editText;
    private final MainViewModel viewModel;
    private final GenderHolder speechRecognizer;
    private final GenderHolder voiceInputText;
    private final BoolRef isHolding;
    private final GenderHolder pulseAnimator;
    private final FrameLayout micButton;

    public SpeechTouchListener(BoolRef hasReceivedEmptyPartial, GenderHolder pendingRelease, CoroutineScope scope,
                               BoolRef startedListening, TransactionViewHolder holder, GenderHolder previousText,
                               EditText editText, MainViewModel viewModel, GenderHolder speechRecognizer,
                               GenderHolder voiceInputText, BoolRef isHolding, GenderHolder pulseAnimator,
                               FrameLayout micButton) {
        this.hasReceivedEmptyPartial = hasReceivedEmptyPartial;
        this.startedListening = startedListening;
        this.holder = holder;
        this.previousText = previousText;
        this.editText = editText;
        this.viewModel = viewModel;
        this.speechRecognizer = speechRecognizer;
        this.voiceInputText = voiceInputText;
        this.isHolding = isHolding;
        this.pulseAnimator = pulseAnimator;
        this.micButton = micButton;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.hasReceivedEmptyPartial.value = false;
                TransactionViewHolder.startSpeechRecognition(this.holder, this.isHolding, this.previousText, this.editText,
                        this.viewModel, this.speechRecognizer, this.voiceInputText, this.startedListening,
                        this.pulseAnimator, this.micButton);
                // Returning true consumes the down event, which is what makes Android deliver the
                // later up or cancel of the same gesture to this listener.
                return true;
            case MotionEvent.ACTION_UP:
            // A cancel, as when a parent view takes over the gesture, stops recognition just as a
            // release does, so a lost gesture still ends the session.
            case MotionEvent.ACTION_CANCEL:
                TransactionViewHolder.stopSpeechRecognition(this.viewModel, this.isHolding, this.speechRecognizer,
                        this.startedListening, this.pulseAnimator, this.micButton);
                return true;
            // Moves and other actions are left unconsumed.
            default:
                return false;
        }
    }
}
