/*
 * Lets the user type or dictate text for one recorded voice, play that recording in a mini player,
 * and submit it through VoiceViewModel. onCreateView builds the binding. onViewCreated reads the
 * arguments, installs the length filter and listeners, and starts three collectors scoped to the
 * view lifecycle. Dictation uses either the platform SpeechRecognizer or MainViewModel's own
 * recorder, chosen from AppState.setting's AsrConfig each time listening starts. The touch, ASR
 * and playback paths share isListeningLocal, micAnimator, mediaPlayer and the two was…Playing
 * flags. onDestroyView releases the binding, the player and the recognizer.
 */
package com.ixnevia.zigap.ui.voice.record;

import app.core.CallbackAdapter;
import app.core.FieldTextWatcher;
import app.core.AppPreferences;
import app.core.AppState;
import app.core.AppUtils;
import app.core.ChargeViewModelProvider;
import app.core.ClassRefs;
import app.core.ClickListenerAdapter;
import app.core.DialogButtonClickListener;
import app.core.DialogCallback;
import app.core.DrawableLoader;
import app.core.ErrorMessages;
import app.core.HiltVoiceTextFragmentBase;
import app.core.HtmlCompat2;
import app.core.LazyInitializer;
import app.core.LazyMode;
import app.core.AppJob;
import app.core.Loading;
import app.core.LongPressPermissionCoroutine;
import app.core.MusicPlayerViewModel;
import app.core.NoOpTouchListener;
import app.core.NullChecks;
import app.core.ObserveAsrResultsCollector;
import app.core.Permissions;
import app.core.PlayerHolder;
import app.core.ProgressUpdateRunnable;
import app.core.RequestPermissionContract;
import app.core.SessionFlowContinuation;
import app.core.SheetDialog;
import app.core.SpeechRecognitionListener;
import app.core.StringUtils;
import app.core.SuccessState;
import app.core.ToastHelper;
import app.core.TouchListenerAdapter;
import app.core.TranscriptStreamManager;
import app.core.UiState;
import app.core.ValueHolder3;
import app.core.VoiceCompletionListener;
import app.core.VoiceInputCollector;
import app.core.VoiceRecordCollector;
import app.core.VoiceTextInputBinding;
import app.core.VoiceViewModel;
import app.core.ViewFinder;
import app.core.ViewModelDelegate;
import app.core.ViewModelFactory2;
import app.core.ViewModelFactoryHolder;
import app.core.VoiceTextInputPartsKt;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.lifecycle.LifecycleOwner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.link.Link;
import com.ixnevia.zigap.model.profile.Profile;
import com.ixnevia.zigap.model.setting.AsrConfig;
import com.ixnevia.zigap.model.setting.AsrType;
import com.ixnevia.zigap.model.setting.Setting;
import com.ixnevia.zigap.ui.main.MainActivity;
import com.ixnevia.zigap.ui.main.MainViewModel;
import com.ixnevia.zigap.ui.payment.payment.PaymentFragment;
import com.ixnevia.zigap.ui.voice.history.VoiceHistoryFragment;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Screen for writing or dictating the text for one recorded voice. It plays that recording and,
 * once the text is written, sends the voice id with the name typed in the recorder sheet. The voice comes from the VOICE_FILE_PATH, VOICE_NAME
 * and VOICE_ID arguments.
 */
@AndroidEntryPoint
public final class VoiceTextInputFragment extends HiltVoiceTextFragmentBase {
    public static final int $stable = 8;
    private VoiceTextInputBinding binding;
    /**
     * Set true on the mic button's ACTION_DOWN and false on its release or cancel, so it tracks
     * whether a finger is still on the button.
     */
    public boolean isActionDown;
    /**
     * True only while the platform SpeechRecognizer path runs. startListening sets it, and
     * stopAllAsr and stopListeningUI clear it. MainViewModel.isAsrListening tracks the custom ASR
     * path instead.
     */
    public boolean isListeningLocal;
    /**
     * Copy of the editor text taken just before custom ASR starts. The platform recognizer path
     * keeps its snapshot in textBeforeListening instead.
     */
    public String finalText;
    /**
     * validateInput keeps the create button disabled while the editor text equals this value.
     */
    public String lastSuccessfulText;
    public TranscriptStreamManager transcriptStreamManager;
    /**
     * Created by playAudio on the first play and reused for later plays. onDestroyView releases it
     * and sets it back to null.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Main-thread handler that runs updateProgressRunnable. onDestroyView removes every callback
     * and message from it.
     */
    public final Handler handler;
    /**
     * The current pulsing mic animation. startListening or startMicAnimation replace it, and the
     * stop methods cancel it.
     */
    private ObjectAnimator micAnimator;
    private String voiceFilePath;
    private String voiceName;
    /**
     * Stays null when the fragment has no arguments. Bundle.getInt yields 0 when only the VOICE_ID
     * key is missing.
     */
    private Integer voiceId;

    /**
     * Drives the play/pause toggle. playAudio sets it, and pauseAudio and stopAudio clear it.
     */
    private boolean isPlaying;

    /**
     * Trimmed editor text captured when platform listening starts. Partial results from
     * updateEditTextRealTime are appended to it rather than replacing what the user had typed.
     */
    private String textBeforeListening = "";
    private SpeechRecognizer speechRecognizer;

    /**
     * Starts at -1, a length no text can have, so the first validateInput call always writes the
     * counter, even for empty text.
     */
    private int lastCharCount = -1;

    /**
     * Tint for the active mic button and for an enabled create button.
     */
    private final int colorPurple = Color.parseColor("#9C67E8");

    private final int colorGray = Color.parseColor("#9E9E9E");
    private final int colorRed = Color.parseColor("#D32F2F");
    /**
     * Coroutine started on each mic touch-down. If it is still active when the finger lifts, the
     * touch counts as a quick tap.
     */
    private AppJob longPressJob;
    /**
     * These two flags record whether background playback was running at mic touch-down, so
     * handleAsrFinished can undo the pause once dictation ends.
     */
    private boolean wasAodPlaying = false;
    private boolean wasMusicPlayerPlaying = false;
    /**
     * Window soft-input mode saved in onViewCreated and restored in onPause and onDestroyView. It
     * is null until saved.
     */
    private Integer originalSoftInputMode;
    /**
     * Launches the RECORD_AUDIO runtime-permission request when a check finds the permission not
     * granted.
     */
    private final ActivityResultLauncher recordAudioPermissionLauncher;

    // Lazy ViewModel delegates
    private final ValueHolder3 playerViewModelDelegate;
    private final ValueHolder3 voiceViewModelDelegate;
    private final ValueHolder3 mainViewModelDelegate;

    /**
     * startProgressUpdater posts it to handler; pauseAudio, stopAudio and onDestroyView remove it.
     */
    private final ProgressUpdateRunnable updateProgressRunnable;

    public VoiceTextInputFragment() {
        super();
        updateProgressRunnable = new ProgressUpdateRunnable(this);

        // Only descriptors are built here. The view models are obtained through getValue in the
        // typed getters below.
        playerViewModelDelegate = new ViewModelDelegate(
                ClassRefs.of(MusicPlayerViewModel.class),
                new ViewModelFactoryHolder(this, 29),
                new ViewModelFactory2(this, 1),
                new ViewModelFactory2(this, 0)
        );

        ViewModelFactory2 ownerProducer = new ViewModelFactory2(this, 5);
        // One owner spec is created and passed to all three accessors of the VoiceViewModel
        // delegate, so they all read the same owner.
        final ValueHolder3 voiceSharedOwner = VoiceTextInputPartsKt.createSpec(
                LazyMode.NONE,
                new LazyInitializer(ownerProducer, 8)
        );
        voiceViewModelDelegate = new ViewModelDelegate(
                ClassRefs.of(VoiceViewModel.class),
                VoiceTextInputPartsKt.ViewModelStoreAccessor(voiceSharedOwner, 12),
                new ChargeViewModelProvider(this, voiceSharedOwner, 21),
                VoiceTextInputPartsKt.ViewModelStoreAccessor(voiceSharedOwner, 13)
        );

        mainViewModelDelegate = new ViewModelDelegate(
                ClassRefs.of(MainViewModel.class),
                new ViewModelFactory2(this, 2),
                new ViewModelFactory2(this, 4),
                new ViewModelFactory2(this, 3)
        );

        handler = new Handler(Looper.getMainLooper());

        // AndroidX requires activity-result launchers to be registered before the fragment is
        // created, so this happens in the constructor rather than when the permission is first
        // needed.
        ActivityResultLauncher launcher = registerForActivityResult(
                new RequestPermissionContract(3),
                VoiceTextInputPartsKt.ResultCallbackAdapter(25, this)
        );

        NullChecks.checkExpressionValue(launcher, "registerForActivityResult(...)");
        this.recordAudioPermissionLauncher = launcher;

        this.finalText = "";
        this.isPlaying = false;
    }

    /**
     * Compares the check result with 0, the platform's granted value. If granted, dictation starts
     * at once; otherwise the permission dialog is shown and nothing starts here.
     */
    public final void checkAndRequestAudioPermission() {
        if (Permissions.check(this.requireContext(), "android.permission.RECORD_AUDIO") == 0) {
            this.startAsrProcess();
        } else {
            this.recordAudioPermissionLauncher.launch("android.permission.RECORD_AUDIO");
        }
    }

    /**
     * Overwrites with empty strings the three draft keys that navigateToPayment writes.
     */
    private void clearVoiceTempState() {
        AppPreferences.putString("VOICE_TEMP_PATH", "");
        AppPreferences.putString("VOICE_TEMP_NAME", "");
        AppPreferences.putString("VOICE_TEMP_TEXT", "");
    }

    /**
     * Valid only between onCreateView, which assigns binding, and onDestroyView, which sets it to
     * null. At any other time the null check rejects it, so callbacks that can run after the view
     * is gone must not call it.
     */
    public final VoiceTextInputBinding getBinding() {
        VoiceTextInputBinding current = this.binding;
        NullChecks.checkNotNull(current);
        return current;
    }

    public final MainViewModel getMainViewModel() {
        return (MainViewModel) this.mainViewModelDelegate.getValue();
    }

    private MusicPlayerViewModel getPlayerViewModel() {
        return (MusicPlayerViewModel) this.playerViewModelDelegate.getValue();
    }

    public final VoiceViewModel getVoiceViewModel() {
        return (VoiceViewModel) this.voiceViewModelDelegate.getValue();
    }

    /**
     * Undoes the pauses made on mic touch-down. It resumes PlayerHolder playback if that was
     * playing and calls the player view model's maybeShowAd if that flag was set. It then clears
     * both flags, so a second call only resets the mic.
     */
    public final void handleAsrFinished() {
        if (this.wasAodPlaying) {
            Context appContext = PlayerHolder.appContext;

            PlayerHolder.resumePlayback();
        }

        if (this.wasMusicPlayerPlaying) {
            this.getPlayerViewModel().maybeShowAd();
        }

        this.wasAodPlaying = false;
        this.wasMusicPlayerPlaying = false;
        this.stopMicAnimation();
    }

    /**
     * Saves the current path, name and editor text as a draft in preferences. It then opens
     * PaymentFragment in container_fragment with the profile's links as arguments.
     */
    private void navigateToPayment() {
        SharedPreferences prefs = AppPreferences.prefs;
        // A null path or name is stored as an empty string, so each key always holds a value.
        AppPreferences.putString("VOICE_TEMP_PATH", this.voiceFilePath != null ? this.voiceFilePath : "");
        AppPreferences.putString("VOICE_TEMP_NAME", this.voiceName != null ? this.voiceName : "");
        AppPreferences.putString("VOICE_TEMP_TEXT", this.getBinding().etTextContent.getText().toString());
        Bundle bundle = new Bundle();
        // Links are read only when the energy state is a SuccessState holding a Profile. Any other
        // state, or other data inside it, leaves the bundle empty.
        UiState energyState = (UiState) this.getMainViewModel().get_remainingEnergyStateFlow().getValue();
        Profile resolvedProfile;
        if (energyState instanceof SuccessState) {
            final Object data = ((SuccessState) energyState).data;
            resolvedProfile = data instanceof Profile ? (Profile) data : null;
        } else {
            resolvedProfile = null;
        }

        Profile profile = resolvedProfile;

        if (profile != null) {
            List<Link> links = profile.getLinks();
            if (links != null) {
                final Iterator<Link> iterator = links.iterator();

                // Each link becomes a string argument keyed by its rel. If two links share a rel,
                // the later href overwrites the earlier one.
                while (iterator.hasNext()) {
                    final Link link = iterator.next();
                    bundle.putString(link.getRel(), link.getHref());
                }
            }
        }

        Fragment paymentFragment = new PaymentFragment();
        paymentFragment.setArguments(bundle);
        FragmentManager fragmentManager = this.requireActivity().getSupportFragmentManager();
        fragmentManager.getClass();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The replacement is added to the back stack, so Back returns to this screen.
        transaction.replace(R.id.container_fragment, paymentFragment, PaymentFragment.class.getName());
        transaction.addToBackStack((String) null);
        transaction.commit();
    }

    /**
     * Each observe method starts its collector in the view lifecycle scope, so collection is
     * cancelled when the view is destroyed and never outlives the binding.
     */
    private void observeAsrResults() {
        LifecycleOwner owner = this.getViewLifecycleOwner();
        NullChecks.checkExpressionValue(owner, "getViewLifecycleOwner(...)");
        AppUtils.startCoroutine(LifecycleOwnerKt.getLifecycleScope(owner), null, null, new ObserveAsrResultsCollector(this, null), 3);
    }

    private void observeRetrieveResult() {
        LifecycleOwner owner = this.getViewLifecycleOwner();
        NullChecks.checkExpressionValue(owner, "getViewLifecycleOwner(...)");
        AppUtils.startCoroutine(LifecycleOwnerKt.getLifecycleScope(owner), null, null, new VoiceRecordCollector(this, null), 3);
    }

    private void observeViewModel() {
        LifecycleOwner owner = this.getViewLifecycleOwner();
        NullChecks.checkExpressionValue(owner, "getViewLifecycleOwner(...)");
        AppUtils.startCoroutine(LifecycleOwnerKt.getLifecycleScope(owner), null, null, new VoiceInputCollector(this, null), 3);
    }

    private static boolean onSeekBarTouch(View view, MotionEvent event) {
        // Consumes touches so the seek bar can't be dragged
        return true;
    }

    /**
     * Public entry point that forwards to the private handler, like the other handle methods
     * below.
     */
    public static boolean handleSeekBarTouch(View view, MotionEvent event) {
        return onSeekBarTouch(view, event);
    }

    /**
     * Validates before sending. The audio file must exist and the whitespace-normalized text must
     * be non-empty; each failure shows a short toast and sends nothing.
     */
    private static final void onSendClick(VoiceTextInputFragment fragment, View view) {
        NullChecks.checkParameter(fragment, "this$0");
        String rawText = fragment.getBinding().etTextContent.getText().toString();
        // Each run of whitespace becomes one space and the ends are trimmed, so "  a \n\n b "
        // becomes "a b". The cleaned text is only tested for emptiness here, so whitespace-only
        // input is rejected.
        Pattern normalizePattern = Pattern.compile("\\s+");
        NullChecks.checkExpressionValue(normalizePattern, "compile(...)");
        NullChecks.checkParameter(rawText, "input");
        String normalized = normalizePattern.matcher(rawText).replaceAll(" ");
        NullChecks.checkExpressionValue(normalized, "replaceAll(...)");
        String cleanedText = StringUtils.trim(normalized).toString();
        // Checked before voiceId is unboxed. Without arguments voiceFilePath is null as well, so
        // the method returns here instead of failing on a null voiceId.
        if (fragment.voiceFilePath == null || fragment.voiceFilePath.length() == 0 || !(new File(fragment.voiceFilePath)).exists()) {
            Toast.makeText(fragment.getContext(), "فایل صدا یافت نشد", Toast.LENGTH_SHORT).show();
            return;
        }
        if (cleanedText.length() == 0) {
            Toast.makeText(fragment.getContext(), "متن نمی\u200cتواند خالی باشد", Toast.LENGTH_SHORT).show();
        } else {
            VoiceViewModel voiceViewModel = fragment.getVoiceViewModel();
            Integer voiceId = fragment.voiceId;
            NullChecks.checkNotNull(voiceId);
            int voiceIdValue = voiceId;
            voiceViewModel.getClass();
            // Sets Loading on the view model's listening state before starting the request
            // coroutine, which receives the voice id and name.
            voiceViewModel.mutableListeningState.setValue(Loading.INSTANCE);
            AppUtils.startCoroutine(ViewModelKt.getViewModelScope(voiceViewModel), null, null, new SessionFlowContinuation(voiceViewModel, voiceIdValue, fragment.voiceName, null), 3);
        }
    }

    public static void handleSendClick(VoiceTextInputFragment fragment, View view) {
        onSendClick(fragment, view);
    }

    /**
     * Replaces the contents of whatever container holds this fragment's view with
     * VoiceHistoryFragment and adds the change to the back stack.
     */
    private static final void openHistory(VoiceTextInputFragment fragment, View view) {
        NullChecks.checkParameter(fragment, "this$0");
        ViewParent parentContainer = fragment.requireView().getParent();
        ViewGroup container = parentContainer instanceof ViewGroup ? (ViewGroup) parentContainer : null;
        // The container's own id is used, so history opens in the same place this screen occupies.
        // fragment_container is used only when the parent isn't a ViewGroup.
        int targetId = container != null ? container.getId() : R.id.fragment_container;
        FragmentManager fm = fragment.getParentFragmentManager();
        FragmentTransaction ft = ErrorMessages.createTransaction(fm, fm);
        ft.replace(targetId, new VoiceHistoryFragment(), (String) null);
        ft.addToBackStack((String) null);
        ft.commit();
    }

    public static void handleHistoryClick(VoiceTextInputFragment fragment, View view) {
        openHistory(fragment, view);
    }

    /**
     * Pops this screen off the parent back stack and, when the host is MainActivity, also closes
     * its drawer.
     */
    private static final void onBackClick(VoiceTextInputFragment fragment, View view) {
        NullChecks.checkParameter(fragment, "this$0");
        fragment.getParentFragmentManager().popBackStack();
        FragmentActivity activity = fragment.getActivity();
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) {
            mainActivity.closeDrawer();
        }
    }

    public static void handleBackClick(VoiceTextInputFragment fragment, View view) {
        onBackClick(fragment, view);
    }

    /**
     * Shows the voice-cloning policy from AppState.policy as HTML in a cancellable sheet. If the
     * policy or the text view is missing, the sheet opens with the layout's own text.
     */
    private static final void showVoiceCloningRules(VoiceTextInputFragment fragment, View view) {
        NullChecks.checkParameter(fragment, "this$0");
        FragmentActivity activity = fragment.requireActivity();
        NullChecks.checkExpressionValue(activity, "requireActivity(...)");
        DialogCallback onAccept = new DialogCallback(14);

        SheetDialog dialog = new SheetDialog(activity, R.style.AppBottomSheetDialogTheme);
        dialog.setContentView(R.layout.dialoge_voice_cloning);
        dialog.setCancelable(true);

        dialog.getSheetBehavior().setState(3);

        MaterialButton btnOk = (MaterialButton) dialog.findViewById(R.id.ok_policy);
        TextView textRules = (TextView) dialog.findViewById(R.id.txt_rules);

        String policyHtml = null;
        if (AppState.policy != null) {
            policyHtml = AppState.policy.getVoiceCloning();
        }

        if (policyHtml != null && textRules != null) {
            // API 24 and later go through HtmlCompat2. Older releases use the single-argument
            // Html.fromHtml, which exists on every API level.
            if (Build.VERSION.SDK_INT >= 24) {
                textRules.setText(HtmlCompat2.fromHtml(policyHtml));
            } else {
                textRules.setText(Html.fromHtml(policyHtml));
            }
        }

        if (btnOk != null) {
            btnOk.setEnabled(true);
        }

        if (btnOk != null) {
            btnOk.setOnClickListener(new DialogButtonClickListener(onAccept, dialog, 0));
        }

        dialog.show();
    }

    public static void handleRulesClick(VoiceTextInputFragment fragment, View view) {
        showVoiceCloningRules(fragment, view);
    }

    /**
     * Uses the isPlaying field, not the MediaPlayer's own state, to choose between pause and play.
     */
    private static final void onPlayPauseClick(VoiceTextInputFragment fragment, View view) {
        NullChecks.checkParameter(fragment, "this$0");
        if (fragment.isPlaying) {
            fragment.pauseAudio();
        } else {
            fragment.playAudio();
        }
    }

    public static void handlePlayPauseClick(VoiceTextInputFragment fragment, View view) {
        onPlayPauseClick(fragment, view);
    }

    private static final void onMicClick(VoiceTextInputFragment fragment, View view) {
        NullChecks.checkParameter(fragment, "this$0");
        fragment.toggleSpeechRecognition();
    }

    public static void handleMicClick(VoiceTextInputFragment fragment, View view) {
        onMicClick(fragment, view);
    }

    /**
     * While a finger is on the editor, the parent is told not to intercept touches, so the editor
     * can scroll its own text inside the scroll view. ACTION_UP, matched after masking with 255,
     * hands interception back. Returning false lets the editor still handle the event.
     */
    private static final boolean onEditTextTouch(VoiceTextInputFragment fragment, View view, MotionEvent event) {
        NullChecks.checkParameter(fragment, "this$0");
        if (view.getId() == fragment.getBinding().etTextContent.getId()) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if ((event.getAction() & 255) == 1) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    public static boolean handleEditTextTouch(VoiceTextInputFragment fragment, View view, MotionEvent event) {
        return onEditTextTouch(fragment, view, event);
    }

    /**
     * Keeps the playback position, so the next play resumes there, unlike stopAudio, which
     * rewinds. Progress updates stop here too.
     */
    private void pauseAudio() {
        if (this.mediaPlayer != null) {
            MediaPlayer player = this.mediaPlayer;
            if (player != null) {
                player.pause();
            }
        }

        this.isPlaying = false;
        this.getBinding().btnPlayPause.setImageResource(R.drawable.ic_play_voice);
        this.handler.removeCallbacks(this.updateProgressRunnable);
    }

    /**
     * Pauses the shared music player first so two sources don't play together. Returns with
     * nothing changed when the path is null or the file no longer exists.
     */
    private void playAudio() {
        if (this.voiceFilePath == null) {
            return;
        }

        this.getPlayerViewModel().pause();
        String path = this.voiceFilePath;
        NullChecks.checkNotNull(path);
        File audioFile = new File(path);
        if (!audioFile.exists()) {
            return;
        }

        // The player is created and prepared once, then reused. It is released in
        // onDestroyView, or at once when it cannot be prepared.
        if (this.mediaPlayer == null) {
            MediaPlayer player = new MediaPlayer();

            try {
                // prepare is synchronous, so the duration is known right away. The seek bar max is
                // set in milliseconds; for example, a 12.5 s clip gives max 12500.
                player.setDataSource(audioFile.getAbsolutePath());
                player.prepare();
                this.getBinding().progressMiniWaveform.setMax(player.getDuration());
                player.setOnCompletionListener(new VoiceCompletionListener(3, this));
            } catch (Exception e) {
                e.printStackTrace();
                player.release();
                return;
            }

            this.mediaPlayer = player;
        }

        if (this.mediaPlayer != null) {
            MediaPlayer player = this.mediaPlayer;
            if (player != null) {
                player.start();
            }
        }

        // Only reached once a player exists: the button switches to the pause icon and progress
        // polling starts.
        this.isPlaying = true;
        this.getBinding().btnPlayPause.setImageResource(R.drawable.ic_pause);
        this.startProgressUpdater();
    }

    /**
     * End of playback goes through stopAudio, which rewinds to the start and resets the button and
     * the seek bar.
     */
    private static final void onPlaybackComplete(VoiceTextInputFragment fragment, MediaPlayer player) {
        NullChecks.checkParameter(fragment, "this$0");
        fragment.stopAudio();
    }

    public static void handlePlaybackComplete(VoiceTextInputFragment fragment, MediaPlayer player) {
        onPlaybackComplete(fragment, player);
    }

    /**
     * On grant, picks the dictation engine as startAsrProcess does: the platform recognizer when
     * ASR is active with the GOOGLE type, otherwise MainViewModel's custom ASR. Only the custom
     * path snapshots the editor text into finalText here. A denial only shows a toast.
     */
    private static final void onRecordPermissionResult(VoiceTextInputFragment fragment, boolean isGranted) {
        NullChecks.checkParameter(fragment, "this$0");
        if (isGranted) {
            String currentLanguage = AppState.currentLanguage;
            Setting cfg = AppState.setting;
            boolean useGoogle = false;
            if (cfg != null) {
                AsrConfig asrConfig = cfg.getAsrConfig();
                // All three conditions must hold. A missing setting or config, an inactive config
                // or any other type falls back to custom ASR.
                if (asrConfig != null && asrConfig.isActive() && asrConfig.getAsrType() == AsrType.GOOGLE.getValue()) {
                    useGoogle = true;
                }
            }

            if (useGoogle) {
                fragment.startListening();
            } else {
                fragment.finalText = fragment.getBinding().etTextContent.getText().toString();
                fragment.getMainViewModel().startCustomAsr();
            }
        } else {
            Toast.makeText(fragment.getContext(), "دسترسی به میکروفون نیاز است", Toast.LENGTH_SHORT).show();
        }
    }

    public static void handleRecordPermissionResult(VoiceTextInputFragment fragment, boolean isGranted) {
        onRecordPermissionResult(fragment, isGranted);
    }

    /**
     * Writes the per-voice energy cost into tvEnergyText and builds the create button's label with
     * an energy icon inside the brackets.
     */
    public final void setupCreateButtonText() {
        this.getBinding().tvEnergyText.setText("ساخت هر صدا، معادل " + AppState.retryCount + " انرژی است");
        // Two spaces come before the closing bracket, and the icon span covers the second one.
        // With retryCount 3 the label is "… ( 3  )" and the icon sits between the 3 and ")".
        String fullText = "ساخت صدا ( " + AppState.retryCount + "  )";
        SpannableStringBuilder builder = new SpannableStringBuilder(fullText);
        Drawable loaded = DrawableLoader.load(this.requireContext(), R.drawable.ic_energy_voice);
        Drawable drawable = loaded != null ? loaded.mutate() : null;
        if (drawable != null) {
            float textSize = this.getBinding().btnCreateVoice.getTextSize();
            // The icon is 90% of the button text size; for example, 40 px text gives a 36 × 36 px
            // icon.
            int iconSize = (int) (textSize * 0.9F);
            drawable.setBounds(0, 0, iconSize, iconSize);
            // Alignment 2 is ImageSpan.ALIGN_CENTER, which centres the icon on the line.
            ImageSpan imageSpan = new ImageSpan(drawable, 2);
            int targetIndex = StringUtils.indexOf(fullText, ")", 0, false, 6);
            builder.setSpan(imageSpan, targetIndex - 1, targetIndex, 17);
        }

        this.getBinding().btnCreateVoice.setText((CharSequence) builder);
    }

    private void setupSpeechRecognitionTouch() {
        FrameLayout micButton = this.getBinding().btnSpeechToText;
        micButton.setOnTouchListener(new TouchListenerAdapter(0, this));
    }

    /**
     * Handles the mic button's raw touches. Touch-down pauses other audio and starts a long-press
     * coroutine. On release or cancel, whether that coroutine is still active decides between
     * toggling dictation and only stopping it. DOWN, UP and CANCEL are consumed; every other
     * action returns false.
     */
    private static final boolean onSpeechTouch(VoiceTextInputFragment fragment, View view, MotionEvent event) {
        NullChecks.checkParameter(fragment, "this$0");
        switch (event.getAction()) {
            // Action 0 is ACTION_DOWN.
            case 0:
                fragment.isActionDown = true;
                // Check if audio was playing before we pause it
                Context appContext = PlayerHolder.appContext;
                fragment.wasAodPlaying = PlayerHolder.isPlaying();
                // Both flags are read before the pauses below, so they record the state the user
                // had. handleAsrFinished reads them later.
                fragment.wasMusicPlayerPlaying = (Boolean) fragment.getPlayerViewModel().isLoading().getValue();

                PlayerHolder.pausePlayback();
                fragment.getPlayerViewModel().pause();
                // A job left from an earlier press is cancelled first, so only one long-press
                // coroutine runs at a time.
                AppJob previousJob = fragment.longPressJob;
                if (previousJob != null) {
                    previousJob.cancel(null);
                }

                LifecycleOwner owner = fragment.getViewLifecycleOwner();
                NullChecks.checkExpressionValue(owner, "getViewLifecycleOwner(...)");
                fragment.longPressJob = AppUtils.startCoroutine(LifecycleOwnerKt.getLifecycleScope(owner), null, null, new LongPressPermissionCoroutine(fragment, null), 3);
                break;

            // Actions 1 and 3 are ACTION_UP and ACTION_CANCEL.
            case 1:
            case 3:
                // Finger lifted or touch cancelled; a still-active job means the long press hasn't fired
                boolean wasQuickTap = fragment.longPressJob != null && fragment.longPressJob.isActive();
                // Cleared before acting, so no finger is recorded on the button during the stop or
                // start calls below.
                fragment.isActionDown = false;

                if (fragment.longPressJob != null) {
                    fragment.longPressJob.cancel(null);
                }

                // Listening counts if either engine is active: the view model's flag covers custom
                // ASR and isListeningLocal covers the platform recognizer.
                boolean isCurrentlyListening = (Boolean) fragment.getMainViewModel().isAsrListening().getValue() || fragment.isListeningLocal;
                // A quick tap stops dictation if any is running, otherwise starts it through the
                // permission check. Releasing a long press only stops, so holding, speaking and
                // lifting the finger ends dictation.
                if (wasQuickTap) {
                    if (isCurrentlyListening) {
                        fragment.stopAllAsr();
                    } else {
                        fragment.checkAndRequestAudioPermission();
                    }
                } else if (isCurrentlyListening) {
                    fragment.stopAllAsr();
                }
                break;

            default:
                return false;
        }

        return true;
    }

    public static boolean handleSpeechTouch(VoiceTextInputFragment fragment, View view, MotionEvent event) {
        return onSpeechTouch(fragment, view, event);
    }

    /**
     * A recognizer is created only when the device reports recognition as available. Otherwise
     * speechRecognizer stays null and startListening returns without doing anything.
     */
    private void setupSpeechRecognizer() {
        if (SpeechRecognizer.isRecognitionAvailable(this.requireContext())) {
            this.speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this.requireContext());
            SpeechRecognizer recognizer = this.speechRecognizer;
            if (recognizer != null) {
                recognizer.setRecognitionListener(new SpeechRecognitionListener(this));
            }
        }
    }

    /**
     * Same engine rule as the permission-result handler, but here finalText is captured for both
     * engines before either starts.
     */
    private void startAsrProcess() {
        String currentLanguage = AppState.currentLanguage;
        boolean useGoogle = false;
        Setting cfg = AppState.setting;
        if (cfg != null) {
            AsrConfig asrConfig = cfg.getAsrConfig();
            if (asrConfig != null && asrConfig.isActive() && asrConfig.getAsrType() == AsrType.GOOGLE.getValue()) {
                useGoogle = true;
            }
        }

        this.finalText = this.getBinding().etTextContent.getText().toString();
        if (useGoogle) {
            this.startListening();
        } else {
            this.getMainViewModel().startCustomAsr();
        }
    }

    /**
     * Snapshots the trimmed editor text for updateEditTextRealTime and starts free-form
     * recognition for fa-IR with partial results. It then marks local listening and pulses the mic
     * between scale 1.0 and 1.2.
     */
    private void startListening() {
        if (this.speechRecognizer == null) {
            return;
        }

        this.textBeforeListening = StringUtils.trim(this.getBinding().etTextContent.getText().toString()).toString();
        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        intent.putExtra("android.speech.extra.LANGUAGE", "fa-IR");
        intent.putExtra("android.speech.extra.PARTIAL_RESULTS", true);
        SpeechRecognizer recognizer = this.speechRecognizer;
        if (recognizer != null) {
            recognizer.startListening(intent);
        }

        this.isListeningLocal = true;
        this.getBinding().btnSpeechToText.setBackgroundTintList(ColorStateList.valueOf(this.colorPurple));
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", new float[]{1.2F});
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", new float[]{1.2F});
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(this.getBinding().btnSpeechToText, new PropertyValuesHolder[]{scaleX, scaleY});
        animator.setDuration(500L);
        // Repeat count -1 is INFINITE and mode 2 is REVERSE, so the pulse runs until a stop method
        // cancels it.
        animator.setRepeatCount(-1);
        animator.setRepeatMode(2);
        animator.start();
        this.micAnimator = animator;
    }

    /**
     * Pulses the mic with a larger 1.3 scale on a 400 ms cycle. Any earlier animator is cancelled
     * first, so only this one is stored in micAnimator.
     */
    public final void startMicAnimation() {
        this.getBinding().btnSpeechToText.setBackgroundTintList(ColorStateList.valueOf(this.colorPurple));
        Animator previous = this.micAnimator;
        if (previous != null) {
            previous.cancel();
        }

        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", new float[]{1.3F});
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", new float[]{1.3F});
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(this.getBinding().btnSpeechToText, new PropertyValuesHolder[]{scaleX, scaleY});
        animator.setDuration(400L);
        animator.setRepeatCount(-1);
        animator.setRepeatMode(2);
        animator.start();
        this.micAnimator = animator;
    }

    private void startProgressUpdater() {
        this.handler.post(this.updateProgressRunnable);
    }

    /**
     * Stops whichever engine is running: custom recording when the view model reports listening,
     * and the platform recognizer when isListeningLocal is set. It then resets the mic and lets
     * handleAsrFinished resume audio paused at touch-down.
     */
    private void stopAllAsr() {
        Boolean asrListening = (Boolean) this.getMainViewModel().isAsrListening().getValue();
        if (asrListening) {
            this.getMainViewModel().stopAudioRecording();
        }

        if (this.isListeningLocal) {
            SpeechRecognizer recognizer = this.speechRecognizer;
            if (recognizer != null) {
                recognizer.stopListening();
            }

            // Cleared right after stopListening, so a second stop call won't stop the recognizer
            // again.
            this.isListeningLocal = false;
        }

        this.stopMicAnimation();
        handleAsrFinished();
    }

    /**
     * Unlike pauseAudio, rewinds to 0 and zeroes the seek bar, so the next play starts from the
     * beginning with the same prepared player.
     */
    private void stopAudio() {
        this.isPlaying = false;
        if (this.mediaPlayer != null) {
            MediaPlayer player = this.mediaPlayer;
            if (player != null) {
                player.seekTo(0);
            }
        }

        this.getBinding().btnPlayPause.setImageResource(R.drawable.ic_play_voice);
        this.getBinding().progressMiniWaveform.setProgress(0);
        this.handler.removeCallbacks(this.updateProgressRunnable);
    }

    /**
     * Snaps the mic back to scale 1.0 at once, whereas stopMicAnimation animates back over 200 ms.
     * Both remove the purple tint.
     */
    public final void stopListeningUI() {
        this.isListeningLocal = false;
        if (this.micAnimator != null) {
            Animator animator = this.micAnimator;
            if (animator != null) {
                animator.cancel();
            }
        }

        this.getBinding().btnSpeechToText.setScaleX(1.0F);
        this.getBinding().btnSpeechToText.setScaleY(1.0F);
        this.getBinding().btnSpeechToText.setBackgroundTintList((ColorStateList) null);
    }

    public final void stopMicAnimation() {
        Animator animator = this.micAnimator;
        if (animator != null) {
            animator.cancel();
        }

        this.getBinding().btnSpeechToText.animate().scaleX(1.0F).scaleY(1.0F).setDuration(200L).start();
        this.getBinding().btnSpeechToText.setBackgroundTintList((ColorStateList) null);
    }

    /**
     * Called from onMicClick. When local listening is on, it stops both engines and resets the mic
     * UI. Otherwise it checks the permission and either starts the configured engine or requests
     * the permission.
     */
    private void toggleSpeechRecognition() {
        if (this.isListeningLocal) {
            SpeechRecognizer recognizer = this.speechRecognizer;
            if (recognizer != null) {
                recognizer.stopListening();
            }

            this.getMainViewModel().stopAudioRecording();
            this.stopListeningUI();
        } else if (Permissions.check(this.requireContext(), "android.permission.RECORD_AUDIO") == 0) {
            boolean useGoogle = false;
            Setting cfg = AppState.setting;
            if (cfg != null) {
                AsrConfig asrConfig = cfg.getAsrConfig();
                if (asrConfig != null && asrConfig.isActive() && asrConfig.getAsrType() == AsrType.GOOGLE.getValue()) {
                    useGoogle = true;
                }
            }

            if (useGoogle) {
                this.startListening();
            } else {
                this.finalText = this.getBinding().etTextContent.getText().toString();
                this.getMainViewModel().startCustomAsr();
            }
        } else {
            this.recordAudioPermissionLauncher.launch("android.permission.RECORD_AUDIO");
        }
    }

    /**
     * Shows the recognized text after the snapshot taken in startListening, adding a space only
     * when that snapshot isn't blank. "hello" plus "world" gives "hello world", and "" plus
     * "world" gives "world". The cursor moves to the end.
     */
    public final void updateEditTextRealTime(String processedText) {
        String separator = StringUtils.isBlank(this.textBeforeListening) ? "" : " ";
        String combined = this.textBeforeListening + separator + processedText;
        this.getBinding().etTextContent.setText(combined);
        this.getBinding().etTextContent.setSelection(combined.length());
    }

    /**
     * Updates the counter, the minimum-length hint colour, and the create button's enabled state
     * and tint from the given text. When AppState.sampleCount is null it changes nothing.
     */
    public final void validateInput(String text) {
        int currentLength = text.length();
        Integer maxLimitInt = AppState.sampleCount;
        if (maxLimitInt != null) {
            int maxLimit = maxLimitInt;
            // The counter text is rewritten only when the length differs from lastCharCount.
            if (currentLength != this.lastCharCount) {
                this.getBinding().tvCharCount.setText("کاراکتر(" + currentLength + "/" + maxLimit + ")");
                this.lastCharCount = currentLength;
            }

            // At least 15 characters are needed. For example, 10 characters turn the hint red,
            // while empty text leaves it grey.
            boolean isMinReached = currentLength >= 15;
            this.getBinding().tvMinWordError.setTextColor(text.length() > 0 && !isMinReached ? this.colorRed : this.colorGray);
            boolean isWithinLimit = currentLength <= maxLimit;
            boolean isTextChanged = !NullChecks.areEqual(text, this.lastSuccessfulText);
            // The button is enabled only when the text has 15 or more characters, fits the limit,
            // differs from lastSuccessfulText, and no request is loading. For example, 20
            // characters with limit 500 in the idle state enable it.
            boolean isValid = isMinReached && isWithinLimit && isTextChanged;
            boolean isLoading = this.getVoiceViewModel().listeningState.getValue() instanceof Loading;
            this.getBinding().btnCreateVoice.setEnabled(isValid && !isLoading);
            this.getBinding().btnCreateVoice.setBackgroundTintList(ColorStateList.valueOf(isValid && !isLoading ? this.colorPurple : this.colorGray));
        }
    }

    /**
     * Looks up each required view in turn, with currentId holding the id being looked up, so a
     * failed lookup throws an exception naming that resource.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkParameter(inflater, "inflater");
        View inflated = inflater.inflate(R.layout.fragment_voice_text_input, container, false);
        int currentId = R.id.btn_back;
        MaterialCardView btnBack = (MaterialCardView) ViewFinder.findChildById(inflated, R.id.btn_back);
        if (btnBack != null) {
            currentId = R.id.btn_create_voice;
            MaterialButton btnCreateVoice = (MaterialButton) ViewFinder.findChildById(inflated, R.id.btn_create_voice);
            if (btnCreateVoice != null) {
                currentId = R.id.btn_create_voice_container;
                ConstraintLayout btnCreateVoiceContainer = (ConstraintLayout) ViewFinder.findChildById(inflated, R.id.btn_create_voice_container);
                if (btnCreateVoiceContainer != null) {
                    currentId = R.id.btn_history;
                    MaterialCardView btnHistory = (MaterialCardView) ViewFinder.findChildById(inflated, R.id.btn_history);
                    if (btnHistory != null) {
                        currentId = R.id.btn_play_mini;
                        FrameLayout btnPlayMini = (FrameLayout) ViewFinder.findChildById(inflated, R.id.btn_play_mini);
                        if (btnPlayMini != null) {
                            currentId = R.id.btn_play_pause;
                            ImageView btnPlayPause = (ImageView) ViewFinder.findChildById(inflated, R.id.btn_play_pause);
                            if (btnPlayPause != null) {
                                currentId = R.id.btn_speech_to_text;
                                FrameLayout btnSpeechToText = (FrameLayout) ViewFinder.findChildById(inflated, R.id.btn_speech_to_text);
                                if (btnSpeechToText != null) {
                                    currentId = R.id.card_mini_player;
                                    MaterialCardView cardMiniPlayer = (MaterialCardView) ViewFinder.findChildById(inflated, R.id.card_mini_player);
                                    if (cardMiniPlayer != null) {
                                        currentId = R.id.card_text_input;
                                        MaterialCardView cardTextInput = (MaterialCardView) ViewFinder.findChildById(inflated, R.id.card_text_input);
                                        if (cardTextInput != null) {
                                            currentId = R.id.et_text_content;
                                            EditText etTextContent = (EditText) ViewFinder.findChildById(inflated, R.id.et_text_content);
                                            if (etTextContent != null) {
                                                currentId = R.id.header_container;
                                                ConstraintLayout headerContainer = (ConstraintLayout) ViewFinder.findChildById(inflated, R.id.header_container);
                                                if (headerContainer != null) {
                                                    currentId = R.id.icon_mic;
                                                    ImageView iconMic = (ImageView) ViewFinder.findChildById(inflated, R.id.icon_mic);
                                                    if (iconMic != null) {
                                                        currentId = R.id.icon_mic_container;
                                                        MaterialCardView iconMicContainer = (MaterialCardView) ViewFinder.findChildById(inflated, R.id.icon_mic_container);
                                                        if (iconMicContainer != null) {
                                                            currentId = R.id.layout_energy_info;
                                                            ConstraintLayout layoutEnergyInfo = (ConstraintLayout) ViewFinder.findChildById(inflated, R.id.layout_energy_info);
                                                            if (layoutEnergyInfo != null) {
                                                                currentId = R.id.layout_input_footer;
                                                                ConstraintLayout layoutInputFooter = (ConstraintLayout) ViewFinder.findChildById(inflated, R.id.layout_input_footer);
                                                                if (layoutInputFooter != null) {
                                                                    currentId = R.id.layout_stepper;
                                                                    LinearLayout layoutStepper = (LinearLayout) ViewFinder.findChildById(inflated, R.id.layout_stepper);
                                                                    if (layoutStepper != null) {
                                                                        currentId = R.id.layout_steps;
                                                                        ConstraintLayout layoutSteps = (ConstraintLayout) ViewFinder.findChildById(inflated, R.id.layout_steps);
                                                                        if (layoutSteps != null) {
                                                                            currentId = R.id.main_scroll_view;
                                                                            NestedScrollView mainScrollView = (NestedScrollView) ViewFinder.findChildById(inflated, R.id.main_scroll_view);
                                                                            if (mainScrollView != null) {
                                                                                currentId = R.id.pb_create_voice;
                                                                                ConstraintLayout pbCreateVoice = (ConstraintLayout) ViewFinder.findChildById(inflated, R.id.pb_create_voice);
                                                                                if (pbCreateVoice != null) {
                                                                                    currentId = R.id.progress;
                                                                                    ProgressBar progress = (ProgressBar) ViewFinder.findChildById(inflated, R.id.progress);
                                                                                    if (progress != null) {
                                                                                        currentId = R.id.progress_mini_waveform;
                                                                                        AppCompatSeekBar progressMiniWaveform = (AppCompatSeekBar) ViewFinder.findChildById(inflated, R.id.progress_mini_waveform);
                                                                                        if (progressMiniWaveform != null) {
                                                                                            currentId = R.id.text_loading;
                                                                                            TextView textLoading = (TextView) ViewFinder.findChildById(inflated, R.id.text_loading);
                                                                                            if (textLoading != null) {
                                                                                                currentId = R.id.tv_char_count;
                                                                                                TextView tvCharCount = (TextView) ViewFinder.findChildById(inflated, R.id.tv_char_count);
                                                                                                if (tvCharCount != null) {
                                                                                                    currentId = R.id.tv_energy;
                                                                                                    LinearLayout tvEnergyContainer = (LinearLayout) ViewFinder.findChildById(inflated, R.id.tv_energy);
                                                                                                    if (tvEnergyContainer != null) {
                                                                                                        currentId = R.id.tv_energy_text;
                                                                                                        TextView tvEnergyText = (TextView) ViewFinder.findChildById(inflated, R.id.tv_energy_text);
                                                                                                        if (tvEnergyText != null) {
                                                                                                            currentId = R.id.tv_header_title;
                                                                                                            TextView tvHeaderTitle = (TextView) ViewFinder.findChildById(inflated, R.id.tv_header_title);
                                                                                                            if (tvHeaderTitle != null) {
                                                                                                                currentId = R.id.tv_label_selected_voice;
                                                                                                                TextView tvLabelSelectedVoice = (TextView) ViewFinder.findChildById(inflated, R.id.tv_label_selected_voice);
                                                                                                                if (tvLabelSelectedVoice != null) {
                                                                                                                    currentId = R.id.tv_label_write;
                                                                                                                    TextView tvLabelWrite = (TextView) ViewFinder.findChildById(inflated, R.id.tv_label_write);
                                                                                                                    if (tvLabelWrite != null) {
                                                                                                                        currentId = R.id.tv_min_word_error;
                                                                                                                        TextView tvMinWordError = (TextView) ViewFinder.findChildById(inflated, R.id.tv_min_word_error);
                                                                                                                        if (tvMinWordError != null) {
                                                                                                                            currentId = R.id.tv_voice_name_display;
                                                                                                                            TextView tvVoiceNameDisplay = (TextView) ViewFinder.findChildById(inflated, R.id.tv_voice_name_display);
                                                                                                                            if (tvVoiceNameDisplay != null) {
                                                                                                                                currentId = R.id.txt_rules;
                                                                                                                                TextView txtRules = (TextView) ViewFinder.findChildById(inflated, R.id.txt_rules);
                                                                                                                                if (txtRules != null) {
                                                                                                                                    // Only these views are kept in the binding. The
                                                                                                                                    // others were looked up just to require that the
                                                                                                                                    // layout contains them.
                                                                                                                                    this.binding = new VoiceTextInputBinding((ConstraintLayout) inflated, btnBack, btnCreateVoice, btnHistory, btnPlayMini, btnPlayPause, btnSpeechToText, cardTextInput, etTextContent, mainScrollView, pbCreateVoice, progressMiniWaveform, tvCharCount, tvEnergyText, tvMinWordError, tvVoiceNameDisplay, txtRules);
                                                                                                                                    ConstraintLayout rootLayout = this.getBinding().root;
                                                                                                                                    NullChecks.checkExpressionValue(rootLayout, "getRoot(...)");
                                                                                                                                    return rootLayout;
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; currentId then names the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(currentId)));
    }

    /**
     * Restores the saved soft-input mode, releases the player and the recognizer, drops all
     * handler callbacks, cancels the mic animation and finally nulls binding. mediaPlayer and
     * speechRecognizer are set to null, so a new view starts fresh and no released object is
     * reused.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.originalSoftInputMode != null) {
            int mode = this.originalSoftInputMode.intValue();
            this.requireActivity().getWindow().setSoftInputMode(mode);
        }

        if (this.mediaPlayer != null) {
            MediaPlayer player = this.mediaPlayer;
            if (player != null) {
                player.release();
            }
        }

        this.mediaPlayer = null;
        // Passing null removes every pending callback and message, including the progress
        // runnable.
        this.handler.removeCallbacksAndMessages((Object) null);
        if (this.speechRecognizer != null) {
            SpeechRecognizer recognizer = this.speechRecognizer;
            if (recognizer != null) {
                recognizer.destroy();
            }
        }

        this.speechRecognizer = null;
        if (this.micAnimator != null) {
            Animator animator = this.micAnimator;
            if (animator != null) {
                animator.cancel();
            }
        }

        this.binding = null;
    }

    /**
     * Any dictation stops when the screen is paused, and the window's soft-input mode goes back to
     * what it was before this screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        this.stopAllAsr();
        if (this.originalSoftInputMode != null) {
            int mode = this.originalSoftInputMode.intValue();
            this.requireActivity().getWindow().setSoftInputMode(mode);
        }
    }

    /**
     * Reads the arguments, then configures the editor, the mic button and the window before the
     * observers and listeners start.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle args = this.getArguments();
        if (args != null) {
            this.voiceFilePath = args.getString("VOICE_FILE_PATH");
            this.voiceName = args.getString("VOICE_NAME");
            this.voiceId = args.getInt("VOICE_ID");
        }

        LifecycleOwner owner = this.getViewLifecycleOwner();
        NullChecks.checkExpressionValue(owner, "getViewLifecycleOwner(...)");
        // Built on the view lifecycle scope, so its work ends with the view.
        this.transcriptStreamManager = new TranscriptStreamManager(LifecycleOwnerKt.getLifecycleScope(owner), new CallbackAdapter(10, this));
        Integer configuredMax = AppState.sampleCount;
        // Falls back to 500 characters when no limit is configured, though validateInput then
        // skips its checks entirely.
        final int maxLength = configuredMax != null ? configuredMax : 500;
        // Limits the editor to maxLength characters, where remaining is the room left after
        // removing the replaced range. With limit 500, 495 existing characters and a 10-character
        // paste, remaining is 5, so only the first 5 are kept and a toast reports the cut.
        InputFilter lengthFilter = (sequence, start, end, dest, dstart, dend) -> {
            NullChecks.checkParameter(this, "this$0");
            int destLen = dest.length();
            int removeLen = dend - dstart;
            int remaining = maxLength - (destLen - removeLen);
            // No room left: returning an empty string rejects the insertion, with a toast only
            // when something was actually being inserted.
            if (remaining <= 0) {
                NullChecks.checkNotNull(sequence);
                if (sequence.length() > 0) {
                    Context context = this.requireContext();
                    NullChecks.checkExpressionValue(context, "requireContext(...)");
                    ToastHelper.show(context, "تعداد کاراکتر نمی\u200cتواند بیشتر از " + maxLength + " باشد");
                }

                return "";
            } else if (remaining >= end - start) {
                return null;
            } else {
                NullChecks.checkNotNull(sequence);
                if (sequence.length() > 0) {
                    Context context = this.requireContext();
                    NullChecks.checkExpressionValue(context, "requireContext(...)");
                    ToastHelper.show(context, "متن شما به دلیل محدودیت " + maxLength + " کاراکتر کوتاه شد");
                }

                return sequence.subSequence(start, remaining + start);
            }
        };
        this.getBinding().etTextContent.setFilters(new InputFilter[]{lengthFilter});
        Setting setting = AppState.setting;
        AsrConfig asrConfig;
        // The mic button is shown only when an ASR config exists and is active; visibility 0 is
        // VISIBLE and 8 is GONE.
        if (setting != null && (asrConfig = setting.getAsrConfig()) != null && asrConfig.isActive()) {
            this.getBinding().btnSpeechToText.setVisibility(0);
        } else {
            this.getBinding().btnSpeechToText.setVisibility(8);
        }

        this.getBinding().tvCharCount.setText("کاراکتر(0/" + AppState.sampleCount + ")");
        // The current mode is saved before switching to 16, SOFT_INPUT_ADJUST_RESIZE, so the
        // window resizes above the keyboard. onPause and onDestroyView restore the saved mode.
        int softInputMode = this.requireActivity().getWindow().getAttributes().softInputMode;
        this.originalSoftInputMode = softInputMode;
        this.requireActivity().getWindow().setSoftInputMode(16);
        this.setupCreateButtonText();
        // The recognizer is set up before the touch listener, so a press can reach startListening
        // with a recognizer already in place.
        this.setupSpeechRecognizer();
        this.setupSpeechRecognitionTouch();
        this.observeAsrResults();
        this.observeViewModel();
        this.observeRetrieveResult();
        // Run once on the current text, so the counter and the button state are right before any
        // typing.
        this.validateInput(this.getBinding().etTextContent.getText().toString());
        TextView voiceNameView = this.getBinding().tvVoiceNameDisplay;
        String displayName = this.voiceName;
        // Without a VOICE_NAME argument, a fixed default label is shown instead.
        if (displayName == null) {
            displayName = "صدای ضبط شده";
        }

        voiceNameView.setText((CharSequence) displayName);
        this.getBinding().progressMiniWaveform.setOnTouchListener(new NoOpTouchListener(4));
        this.getBinding().btnBack.setOnClickListener(new ClickListenerAdapter(1, this));
        TextView rulesText = this.getBinding().txtRules;
        // Flag 8 is Paint.UNDERLINE_TEXT_FLAG, which underlines the rules text so it reads as a
        // link.
        rulesText.setPaintFlags(rulesText.getPaintFlags() | 8);
        this.getBinding().txtRules.setOnClickListener(new ClickListenerAdapter(2, this));
        this.getBinding().btnPlayMini.setOnClickListener(new ClickListenerAdapter(3, this));
        this.getBinding().btnSpeechToText.setOnClickListener(new ClickListenerAdapter(4, this));
        this.getBinding().etTextContent.addTextChangedListener(new FieldTextWatcher(13, this));
        this.getBinding().etTextContent.setOnTouchListener(new TouchListenerAdapter(1, this));
        this.getBinding().btnCreateVoice.setOnClickListener(new ClickListenerAdapter(5, this));
        this.getBinding().btnHistory.setOnClickListener(new ClickListenerAdapter(0, this));
    }
}
