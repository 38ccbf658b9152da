/*
 * Runs a bottom-sheet flow for recording a short voice sample, playing it back, naming it and
 * sending it on to be checked. onCreateView builds the binding, which the other methods read and
 * onDestroyView clears. onViewCreated attaches the click, text and seek listeners, resets the
 * screen through discardRecording and starts ViewStateCollector on the view's lifecycle scope.
 * startRecording opens the microphone through an AudioRecorder and drives a five-second progress
 * bar and a countdown timer, while playback shares the player, the main-thread handler and
 * progressRunnable. onLoadingState turns the check's result into a busy button, the voice text
 * screen or an error line.
 */
package app.core;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixnevia.zigap.R;
import com.ixnevia.zigap.ui.voice.record.VoiceTextInputFragment;

import java.io.File;

import kotlin.jvm.internal.Reflection;

import unnamed.AudioFileWriter;
import unnamed.AudioRecorder;

public final class VoiceRecorderSheet extends BaseSheetFragment {

    /**
     * Set by onCreateView and cleared by onDestroyView; only onLoadingState checks it for null, so
     * the other methods that use it may run only while the view exists.
     */
    public RecorderSheetBinding binding;
    /**
     * Set by startRecording and cleared by discardRecording; onDestroyView stops the recorder only
     * while it is true.
     */
    public boolean isRecording = false;
    public AudioRecorder recorder;
    /**
     * The recording handed on by onLoadingState, which opens the next screen only when this is
     * non-null; discardRecording deletes the file and clears the field.
     */
    public File voiceFile;
    /**
     * This field and progressAnimator are started by startRecording and cancelled by
     * discardRecording; onDestroyView also cancels the timer.
     */
    public CountDownTimer countdownTimer;
    public ObjectAnimator progressAnimator;

    // Player state
    public MediaPlayer player;
    /**
     * Reset to false, with the play icon restored, by stopPlayback.
     */
    public boolean isPlaying = false;

    /**
     * Lazily resolves a MusicPlayerViewModel; startRecording pauses it before the microphone
     * opens.
     */
    public final ViewModelLazy recorderViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MusicPlayerViewModel.class),
        new FragmentLambda(this, 19), new FragmentLambda(this, 21), new FragmentLambda(this, 20));
    /**
     * Lazily resolves the VoiceViewModel whose speakingState onLoadingState resets to ContactIdle
     * after a success.
     */
    public final ViewModelLazy playerViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(VoiceViewModel.class),
        new FragmentLambda(this, 22), new FragmentLambda(this, 24), new FragmentLambda(this, 23));
    /**
     * Posts to the main looper; stopPlayback removes progressRunnable from it, and onDestroyView
     * removes everything still queued.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Colors
    public final int activeColor = Color.parseColor("#9C67E8");   // violet
    /**
     * updateSaveButton tints the continue button with activeColor when the name field has text and
     * with inactiveColor when it is empty.
     */
    public final int inactiveColor = Color.parseColor("#9E9E9E"); // grey

    /**
     * Registered in a field initializer, so registration happens while the fragment is being
     * created, as the Activity Result API requires; results go to ActivityResultHandler variant 0.
     */
    public final ActivityResultLauncher<String> permissionLauncher =
        registerForActivityResult(new ResultContract(4), new ActivityResultHandler(this, 0));

    /**
     * Follows the same pattern with ResultContract(3), with results going to ActivityResultHandler
     * variant 1.
     */
    public final ActivityResultLauncher<String> filePickerLauncher =
        registerForActivityResult(new ResultContract(3), new ActivityResultHandler(this, 1));

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // getWindow can return null, so the soft-input mode is set only when a window exists;
        // ADJUST_RESIZE shrinks the window when the keyboard opens.
        if (window != null) {
            window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            );
        }
        dialog.setOnShowListener(new BottomSheetShowListener(5));
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View root = inflater.inflate(R.layout.fragment_voice_recorder_sheet, container, false);
        // Every required child is looked up in turn; the first missing one is reported below
        int id;
        // Each break leaves the block with id still holding the missing view's id, so the code
        // after the block can name it; views checked only for presence, such as card_waveform, are
        // not kept in the binding.
        lookup:
        {
            id = R.id.btn_continue;
            MaterialButton btnContinue = (MaterialButton) ViewFinder.find(root, id);
            if (btnContinue == null) break lookup;
            id = R.id.btn_continue_container;
            if ((FrameLayout) ViewFinder.find(root, id) == null) break lookup;
            id = R.id.btn_delete_record;
            FrameLayout btnDeleteRecord = (FrameLayout) ViewFinder.find(root, id);
            if (btnDeleteRecord == null) break lookup;
            id = R.id.btn_play_container;
            FrameLayout btnPlayContainer = (FrameLayout) ViewFinder.find(root, id);
            if (btnPlayContainer == null) break lookup;
            id = R.id.btn_play_pause;
            ImageView btnPlayPause = (ImageView) ViewFinder.find(root, id);
            if (btnPlayPause == null) break lookup;
            id = R.id.btn_record_action;
            FrameLayout btnRecordAction = (FrameLayout) ViewFinder.find(root, id);
            if (btnRecordAction == null) break lookup;
            id = R.id.card_waveform;
            if ((MaterialCardView) ViewFinder.find(root, id) == null) break lookup;
            id = R.id.cb_responsibility;
            AppCompatCheckBox cbResponsibility = (AppCompatCheckBox) ViewFinder.find(root, id);
            if (cbResponsibility == null) break lookup;
            id = R.id.drag_handle;
            if (ViewFinder.find(root, id) == null) break lookup;
            id = R.id.errorIcon;
            ImageView errorIcon = (ImageView) ViewFinder.find(root, id);
            if (errorIcon == null) break lookup;
            id = R.id.errorText;
            TextView errorText = (TextView) ViewFinder.find(root, id);
            if (errorText == null) break lookup;
            id = R.id.et_voice_name;
            EditText etVoiceName = (EditText) ViewFinder.find(root, id);
            if (etVoiceName == null) break lookup;
            id = R.id.icon_record;
            if ((ImageView) ViewFinder.find(root, id) == null) break lookup;
            id = R.id.img_recording_ring;
            ImageView imgRecordingRing = (ImageView) ViewFinder.find(root, id);
            if (imgRecordingRing == null) break lookup;
            id = R.id.layout_actions;
            if ((LinearLayout) ViewFinder.find(root, id) == null) break lookup;
            id = R.id.layout_checkbox;
            if ((LinearLayout) ViewFinder.find(root, id) == null) break lookup;
            id = R.id.layout_hint;
            if ((LinearLayout) ViewFinder.find(root, id) == null) break lookup;
            id = R.id.layout_recording_container;
            if ((ConstraintLayout) ViewFinder.find(root, id) == null) break lookup;
            id = R.id.layout_recording_state;
            ConstraintLayout layoutRecordingState = (ConstraintLayout) ViewFinder.find(root, id);
            if (layoutRecordingState == null) break lookup;
            id = R.id.layout_success_msg;
            if ((LinearLayout) ViewFinder.find(root, id) == null) break lookup;
            id = R.id.layout_success_state;
            ConstraintLayout layoutSuccessState = (ConstraintLayout) ViewFinder.find(root, id);
            if (layoutSuccessState == null) break lookup;
            id = R.id.progress_bar_record;
            ProgressBar progressBarRecord = (ProgressBar) ViewFinder.find(root, id);
            if (progressBarRecord == null) break lookup;
            id = R.id.progress_continue;
            ProgressBar progressContinue = (ProgressBar) ViewFinder.find(root, id);
            if (progressContinue == null) break lookup;
            id = R.id.seekbar_waveform;
            AppCompatSeekBar seekbarWaveform = (AppCompatSeekBar) ViewFinder.find(root, id);
            if (seekbarWaveform == null) break lookup;
            id = R.id.tv_desc;
            if ((TextView) ViewFinder.find(root, id) == null) break lookup;
            id = R.id.tv_label_name;
            if ((TextView) ViewFinder.find(root, id) == null) break lookup;
            id = R.id.tv_player_timer;
            TextView tvPlayerTimer = (TextView) ViewFinder.find(root, id);
            if (tvPlayerTimer == null) break lookup;
            id = R.id.tv_recording_timer;
            TextView tvRecordingTimer = (TextView) ViewFinder.find(root, id);
            if (tvRecordingTimer == null) break lookup;
            id = R.id.tv_responsibility_label;
            if ((TextView) ViewFinder.find(root, id) == null) break lookup;
            id = R.id.tv_subtitle;
            if ((TextView) ViewFinder.find(root, id) == null) break lookup;
            id = R.id.tv_title;
            if ((TextView) ViewFinder.find(root, id) == null) break lookup;

            // The layout's root must be a ConstraintLayout, or this cast throws.
            ConstraintLayout rootLayout = (ConstraintLayout) root;
            binding = new RecorderSheetBinding(rootLayout,
                btnContinue, btnDeleteRecord, btnPlayContainer, btnPlayPause, btnRecordAction,
                cbResponsibility, errorIcon, errorText, etVoiceName, imgRecordingRing,
                layoutRecordingState, layoutSuccessState, progressBarRecord, progressContinue,
                seekbarWaveform, tvPlayerTimer, tvRecordingTimer);
            return rootLayout;
        }
        // Reached only through a break; a layout without tv_title, for example, ends here with the
        // full resource name of R.id.tv_title in the message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // Cleanup runs after super; the timer is cancelled and the handler emptied before binding
        // is cleared, so no tick or queued callback starts once binding is null.
        super.onDestroyView();
        // Clean up
        if (isRecording) {
            // The recorder is stopped only while a recording is marked as running.
            if (recorder != null) {
                recorder.stopRecording();
            }
        }
        if (player != null) {
            player.release();
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        mainHandler.removeCallbacksAndMessages(null);
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A null tint list lets the checkbox's button drawable show its own colors instead of the
        // theme tint.
        binding.cbResponsibility.setButtonTintList(null);
        binding.seekbarWaveform.setOnTouchListener(new NoOpTouchListener(2));

        // VoiceNoteClickListener holds this sheet and picks its action by index: 1 for delete, 2
        // for play, 0 for record and 3 for continue.
        binding.btnDeleteRecord.setOnClickListener(new VoiceNoteClickListener(this, 1));
        binding.btnPlayContainer.setOnClickListener(new VoiceNoteClickListener(this, 2));
        binding.btnRecordAction.setOnClickListener(new VoiceNoteClickListener(this, 0));
        binding.etVoiceName.addTextChangedListener(new FieldTextWatcher(12, this));
        binding.seekbarWaveform.setOnSeekBarChangeListener(new SeekListener(this, 1));
        binding.btnContinue.setOnClickListener(new VoiceNoteClickListener(this, 3));

        // Initial State
        discardRecording();

        // The collector runs on the view lifecycle's scope, so it is cancelled when the view is
        // destroyed; it starts only after discardRecording has put the screen in its initial
        // state.
        AppUtils.startCoroutine(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, null, new ViewStateCollector(this, null), 3);

        // Runs last so the continue button's enabled state and tint match the name field from the
        // start; with an empty name it starts disabled and grey.
        updateSaveButton();
    }

    /**
     * Returns the sheet to its start: playback stops first, then the recording file is removed and
     * forgotten, the timer and animation stop, and the recording layout replaces the success
     * layout.
     */
    public final void discardRecording() {
        stopPlayback();
        if (voiceFile != null) {
            // A failed delete still leaves the field cleared.
            voiceFile.delete();
        }
        voiceFile = null;
        isRecording = false;
        if (countdownTimer != null) countdownTimer.cancel();
        if (progressAnimator != null) progressAnimator.cancel();
        binding.layoutRecordingState.setVisibility(View.VISIBLE);
        binding.layoutSuccessState.setVisibility(View.GONE);
        showRecordingState(false);
    }

    /**
     * Shows a custom dialog; success gives the confirm button DialogClickListener variant 0 and
     * failure gives it variant 1, and both listeners receive the dialog.
     */
    public final void showConfirmDialog(boolean success) {
        Dialog dialog = new Dialog(requireContext());
        ConfirmDialogBinding dialogBinding = ConfirmDialogBinding.inflate(getLayoutInflater());
        dialog.setContentView(dialogBinding.root);
        if (dialog.getWindow() != null) {
            // A transparent window background leaves only the inflated layout's own background
            // visible.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        if (success) {
            dialogBinding.confirmButton.setOnClickListener(new DialogClickListener(this, dialog, 0));
        } else {
            dialogBinding.confirmButton.setOnClickListener(new DialogClickListener(this, dialog, 1));
        }
        dialogBinding.dismissButton.setOnClickListener(new DialogDismissListener2(dialog, 27));
        dialog.show();
    }

    /**
     * Pauses the music view model, fills in the AudioRecorder field by field and starts capture,
     * then starts the progress animation and the countdown.
     */
    public final void startRecording() {
        ((MusicPlayerViewModel) recorderViewModel.getValue()).pause();
        // getExternalCacheDir returns null when external storage is unavailable, so the app's
        // internal cache is used instead.
        File dir = requireContext().getExternalCacheDir();
        if (dir == null) dir = requireContext().getCacheDir();
        AudioRecorder audioRecorder = new AudioRecorder(0);
        // The minimum buffer for 44,100 Hz mono 16-bit PCM is also the buffer size given to
        // AudioRecord below, so both must keep the same format.
        audioRecorder.bufferSize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        recorder = audioRecorder;
        // The raw file name is fixed, so each recording reuses it, while the WAV name carries the
        // start time in milliseconds: a start at 1000 ms gives recorded_voice_1000.wav.
        audioRecorder.rawFile = new File(dir, "temp_raw_audio.pcm");
        String fileName = "recorded_voice_" + System.currentTimeMillis() + ".wav";
        audioRecorder.wavFile = new File(dir, fileName);
        // Opening the microphone needs the RECORD_AUDIO permission to be granted already.
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100,
            AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, audioRecorder.bufferSize);
        audioRecorder.audioRecord = audioRecord;
        // The recorder is started and marked running before the writer coroutine is launched with
        // it, so the writer finds every field above already set.
        audioRecord.startRecording();
        audioRecorder.isRecording = true;
        audioRecorder.job = AppUtils.startCoroutine(StateFlowFactory.scopeOf(AppDispatchers.background), null, null,
            new AudioFileWriter(audioRecorder, null), 3);
        System.currentTimeMillis();
        isRecording = true;
        showRecordingState(true);

        // Animate Progress (Max 5000ms)
        final long RECORD_MAX_MS = 5000;
        // With max set to 5000 the bar counts milliseconds; the linear animator moves progress
        // from 0 to 5000 over 5000 ms, so after 1250 ms it reads 1250, a quarter full.
        binding.progressBarRecord.setMax((int) RECORD_MAX_MS);
        progressAnimator = ObjectAnimator.ofInt(binding.progressBarRecord, "progress", 0, (int) RECORD_MAX_MS);
        progressAnimator.setDuration(RECORD_MAX_MS);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.start();

        // Countdown timer
        countdownTimer = new CountdownTimer(this).start();
    }

    // --- Player ---

    public final void stopPlayback() {
        // Releases and forgets the player, restores the play icon, rewinds the seek bar and keeps
        // progressRunnable from running again; with no player it only resets the controls.
        if (player != null) {
            player.release();
        }
        player = null;
        isPlaying = false;
        binding.btnPlayPause.setImageResource(R.drawable.ic_play_voice);
        binding.seekbarWaveform.setProgress(0);
        mainHandler.removeCallbacks(progressRunnable);
    }

    /**
     * Queued on mainHandler; stopPlayback and onDestroyView remove it.
     */
    public final PostRunnable progressRunnable = new PostRunnable(22, this);

    // --- UI Updates ---

    public final void updateSaveButton() {
        // Any character counts, so a name of only spaces enables the button; the tint list is
        // built from one color, so it applies in every state.
        boolean hasName = binding.etVoiceName.getText().toString().length() > 0;
        binding.btnContinue.setEnabled(hasName);
        ColorStateList tint = ColorStateList.valueOf(hasName ? activeColor : inactiveColor);
        binding.btnContinue.setBackgroundTintList(tint);
    }

    /**
     * The continue button's check of the recording (the voice view model's speakingState): while it
     * runs the button shows its progress; an accepted sample opens the voice text screen with the
     * recording, its name and the sample's id; a refused one tells why in the hint line.
     */
    public final void onLoadingState(UiState state) {
        // Ignores the state once onDestroyView has cleared the binding.
        if (binding == null) return;
        // While loading, the button is disabled whatever the name, and the error line is left as
        // it is.
        if (state instanceof Loading) {
            binding.progressContinue.setVisibility(View.VISIBLE);
            binding.btnContinue.setEnabled(false);
            return;
        }
        binding.progressContinue.setVisibility(View.GONE);
        // Leaving Loading restores the button's enabled state and tint from the name field before
        // the result is handled.
        updateSaveButton();
        // A success while no recording is held only hides the progress.
        if (state instanceof UiState.SuccessState && voiceFile != null) {
            Bundle args = new Bundle();
            args.putString("VOICE_FILE_PATH", voiceFile.getAbsolutePath());
            args.putString("VOICE_NAME", binding.etVoiceName.getText().toString());
            // The success data must be a Number; its int value becomes the sample's id, so 42.0
            // gives 42.
            args.putInt("VOICE_ID", ((Number) ((UiState.SuccessState) state).data).intValue());
            // Back to idle, so the screen is not opened again when the sheet's state is collected anew.
            ((VoiceViewModel) playerViewModel.getValue()).speakingState.setValue(ContactIdle.INSTANCE);
            // The text screen opens its result and history by plain transactions into the container that
            // holds it, so it sits in the activity's container, where no FragmentNavigator refuses them.
            NavHostFragment.findNavController(this).popBackStack();
            VoiceTextInputFragment textScreen = new VoiceTextInputFragment();
            textScreen.setArguments(args);
            // replace swaps whatever is in container_fragment for the text screen, and
            // addToBackStack lets Back undo that transaction.
            requireActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container_fragment, textScreen).addToBackStack(null).commit();
        } else if (state instanceof UiState.ErrorState) {
            binding.errorText.setText(((UiState.ErrorState) state).error.getMessage());
            binding.errorText.setTextColor(ER.o(requireContext(), R.color.red_voice));
        }
    }

    /**
     * INVISIBLE, unlike GONE, keeps the ring's and the bar's space, so the layout does not shift
     * as recording starts or stops; leaving recording also rewinds the bar and resets the timer
     * label to its starting text.
     */
    public final void showRecordingState(boolean recording) {
        if (recording) {
            binding.imgRecordingRing.setVisibility(View.VISIBLE);
            binding.progressBarRecord.setVisibility(View.VISIBLE);
        } else {
            binding.imgRecordingRing.setVisibility(View.INVISIBLE);
            binding.progressBarRecord.setVisibility(View.INVISIBLE);
            binding.progressBarRecord.setProgress(0);
            binding.tvRecordingTimer.setText("\u06f0\u06f0:\u06f0\u06f5");
        }
    }
}
