/*
 * Holds the views of the voice recorder sheet's layout as final fields filled once in the
 * constructor. The second group of fields adds no views of its own: each is a second name for one
 * of the first group, so writing through either name touches the same view. Code that shows, hides
 * or updates a view can use whichever name it holds, but changing which view a constructor
 * argument is changes both names at once.
 */
package app.core;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * The views of layout/fragment_voice_recorder_sheet that VoiceRecorderSheet keeps. Its helpers
 * name some of them otherwise: micIcon and statusText the hint's icon and text (errorIcon,
 * errorText), playButton btnPlayPause, seekBar and previewSeekBar the waveform, timerText the
 * recording's countdown, recordingLayout and previewLayout the two states, previewDurationText the
 * player's timer and captionInput the name field.
 */
public final class RecorderSheetBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnContinue;
    public final FrameLayout btnDeleteRecord;
    public final FrameLayout btnPlayContainer;
    public final ImageView btnPlayPause;
    public final FrameLayout btnRecordAction;
    public final AppCompatCheckBox cbResponsibility;
    public final ImageView errorIcon;
    public final TextView errorText;
    public final EditText etVoiceName;
    public final ImageView imgRecordingRing;
    public final ConstraintLayout layoutRecordingState;
    public final ConstraintLayout layoutSuccessState;
    public final ProgressBar progressBarRecord;
    public final ProgressBar progressContinue;
    public final AppCompatSeekBar seekbarWaveform;
    public final TextView tvPlayerTimer;
    /**
     * These two timers are separate TextViews, and the alias block below names them
     * previewDurationText and timerText.
     */
    public final TextView tvRecordingTimer;

    /**
     * Each alias is assigned from a constructor argument in the block below and is never passed in
     * on its own.
     */
    public final ImageView micIcon;
    public final TextView statusText;
    public final ImageView playButton;
    public final AppCompatSeekBar seekBar;
    /**
     * Both seekBar and previewSeekBar refer to seekbarWaveform, so a listener or progress set
     * through one is seen through the other.
     */
    public final AppCompatSeekBar previewSeekBar;
    public final TextView timerText;
    public final ConstraintLayout recordingLayout;
    public final ConstraintLayout previewLayout;
    public final TextView previewDurationText;
    public final EditText captionInput;

    /**
     * Takes eighteen views in field order; nine of them are stored again under ten alias names,
     * with seekbarWaveform stored twice.
     */
    public RecorderSheetBinding(ConstraintLayout root, MaterialButton btnContinue, FrameLayout btnDeleteRecord,
            FrameLayout btnPlayContainer, ImageView btnPlayPause, FrameLayout btnRecordAction,
            AppCompatCheckBox cbResponsibility, ImageView errorIcon, TextView errorText, EditText etVoiceName,
            ImageView imgRecordingRing, ConstraintLayout layoutRecordingState, ConstraintLayout layoutSuccessState,
            ProgressBar progressBarRecord, ProgressBar progressContinue, AppCompatSeekBar seekbarWaveform,
            TextView tvPlayerTimer, TextView tvRecordingTimer) {
        this.root = root;
        this.btnContinue = btnContinue;
        this.btnDeleteRecord = btnDeleteRecord;
        this.btnPlayContainer = btnPlayContainer;
        this.btnPlayPause = btnPlayPause;
        this.btnRecordAction = btnRecordAction;
        this.cbResponsibility = cbResponsibility;
        this.errorIcon = errorIcon;
        this.errorText = errorText;
        this.etVoiceName = etVoiceName;
        this.imgRecordingRing = imgRecordingRing;
        this.layoutRecordingState = layoutRecordingState;
        this.layoutSuccessState = layoutSuccessState;
        this.progressBarRecord = progressBarRecord;
        this.progressContinue = progressContinue;
        this.seekbarWaveform = seekbarWaveform;
        this.tvPlayerTimer = tvPlayerTimer;
        this.tvRecordingTimer = tvRecordingTimer;
        this.micIcon = errorIcon;
        this.statusText = errorText;
        this.playButton = btnPlayPause;
        this.seekBar = seekbarWaveform;
        this.previewSeekBar = seekbarWaveform;
        // timerText is the recording timer, while previewDurationText below is the player timer;
        // the two stay different views.
        this.timerText = tvRecordingTimer;
        this.recordingLayout = layoutRecordingState;
        // previewLayout is layoutSuccessState, so the preview state and the success state are the
        // same layout.
        this.previewLayout = layoutSuccessState;
        this.previewDurationText = tvPlayerTimer;
        this.captionInput = etVoiceName;
    }
}
