/*
 * Speech recognition callbacks that put recognized text into an input field and reset shared
 * state. Partial and final results both write the transcript text plus the top match into the
 * field and move the cursor to its end. End of speech, errors and final results clear both flags
 * and stop the pulse animation.
 */
package app.core;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.widget.EditText;
import android.widget.FrameLayout;

import java.util.ArrayList;

public final class VoiceRecognitionListener implements RecognitionListener {
    public final BoolRef listeningFlag;
    public final BoolRef busyFlag;
    public final GenderHolder transcriptHolder;
    public final FrameLayout progressContainer;
    public final GenderHolder transcript;
    public final EditText inputField;

    public VoiceRecognitionListener(BoolRef listeningFlag, BoolRef busyFlag, GenderHolder transcriptHolder,
                                    FrameLayout progressContainer, GenderHolder transcript,
                                    EditText inputField) {
        this.listeningFlag = listeningFlag;
        this.busyFlag = busyFlag;
        this.transcriptHolder = transcriptHolder;
        this.progressContainer = progressContainer;
        this.transcript = transcript;
        this.inputField = inputField;
    }

    /**
     * Readiness, speech start, level, raw audio and other events need no handling.
     */
    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
        listeningFlag.value = false;
        busyFlag.value = false;
        TransactionViewHolder.stopPulseAnimation(transcriptHolder, progressContainer);
    }

    @Override
    public void onError(int error) {
        listeningFlag.value = false;
        busyFlag.value = false;
        TransactionViewHolder.stopPulseAnimation(transcriptHolder, progressContainer);
    }

    @Override
    public void onResults(Bundle results) {
        ArrayList<String> matches = results != null
                ? results.getStringArrayList("results_recognition")
                : null;
        // A null bundle, a missing list or an empty one leaves the field untouched, but the flags
        // are still cleared below.
        if (matches != null && !matches.isEmpty()) {
            // For example, transcript "hello" and top match "world" give "hello world", while an
            // empty transcript gives just "world".
            String separator = StringUtils.isBlank((CharSequence) transcript.value) ? "" : " ";
            // The transcript holder is only read, so each new partial result replaces the previous
            // one instead of piling up.
            String spokenText = (String) transcript.value + separator + matches.get(0);
            inputField.setText(spokenText);
            // Placing the selection at the text's length leaves the cursor after the last word.
            inputField.setSelection(spokenText.length());
        }
        listeningFlag.value = false;
        busyFlag.value = false;
        TransactionViewHolder.stopPulseAnimation(transcriptHolder, progressContainer);
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        ArrayList<String> matches = partialResults != null
                ? partialResults.getStringArrayList("results_recognition")
                : null;
        if (matches != null && !matches.isEmpty()) {
            String separator = StringUtils.isBlank((CharSequence) transcript.value) ? "" : " ";
            String spokenText = (String) transcript.value + separator + matches.get(0);
            inputField.setText(spokenText);
            inputField.setSelection(spokenText.length());
        }
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
