/*
 * A full-screen activity opened by the wake word. On create it finishes every other activity and
 * goes on only when the intent carries a true "wake_word" extra and was not relaunched from
 * history. It then shows a bottom sheet, plays a random voice reply before triggering the
 * assistant, binds the wake-word service, keeps the screen on and starts two collectors on the
 * lifecycle scope. The wake-word manager is started in onStart and stopped on destroy or on a
 * close request, each time only when the wake-word preference is exactly true. The voice player is
 * released in those same two places.
 */
package com.ixnevia.zigap.ui.wakeword;

import androidx.lifecycle.LifecycleOwnerKt;
import shared.ActivityLambda;
import shared.ActivityStack;
import shared.ApiResultCollector;
import app.core.AppPreferences;
import app.core.AppState;
import app.core.CloseAppListener;
import app.core.CoroutineBuilders;
import app.core.EmptyHolder;
import app.core.Intrinsics;
import app.core.LazyValue;
import app.core.PlayerHolder;
import app.core.ReflectionFactory;
import app.core.StringUtils;
import app.core.ValueHolder3;
import app.core.ViewModelLazy;
import app.core.VoicePlayer;
import shared.VoiceWakeWordViewModel;
import shared.WakeWordAction;
import app.core.WakeWordActivityBase;
import shared.WakeWordBinding;
import shared.WakeWordCollector;
import app.core.WakeWordServiceController;
import shared.WakeWordStartLambda;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.ixnevia.zigap.R;
import com.ixnevia.zigap.di.BaseApp;
import com.ixnevia.zigap.model.setting.VoiceGender;
import com.ixnevia.zigap.model.setting.WakeWordVoices;
import com.ixnevia.zigap.model.usersetting.UserSetting;
import com.ixnevia.zigap.ui.main.MainViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;

@AndroidEntryPoint
public final class WakeWordActivity extends WakeWordActivityBase implements CloseAppListener {
    private WakeWordBinding binding;
    /**
     * Built on the first getWakeWordManager call from WakeWordStartLambda with code 1, so the
     * manager does not exist until bind, start or stop first needs it.
     */
    private final ValueHolder3 wakeWordManager$delegate;
    /**
     * The last sheet shown, or null until showBottomSheet runs. handleWakeWordIntent checks it so
     * a second sheet is not stacked while the first is still added.
     */
    public WakeWordBottomSheetFragment bottomSheetFragment;
    private final ValueHolder3 viewModel$delegate;
    private final ValueHolder3 voiceViewModel$delegate;
    /**
     * When false, playWakeWordAndTriggerAssistant skips the voice reply and triggers the assistant
     * at once. It starts as true and is changed only through setChatEnabled.
     */
    private boolean isChatEnabled = true;
    private static final java.lang.String TAG = "WakeWordActivity";
    @org.jetbrains.annotations.NotNull
    public static final EmptyHolder Companion = new EmptyHolder();
    public static final int $stable = 8;
    
    public WakeWordActivity() {
        super();
        ActivityLambda viewModelFactory = new ActivityLambda(this, 24);
        // The view models are resolved on the first getter call rather than here, because a newly
        // constructed activity has no view model store yet.
        viewModel$delegate = new ViewModelLazy(ReflectionFactory.getOrCreateKotlinClass(MainViewModel.class), new ActivityLambda(this, 25), viewModelFactory, new ActivityLambda(this, 26));
        ActivityLambda voiceViewModelFactory = new ActivityLambda(this, 27);
        voiceViewModel$delegate = new ViewModelLazy(ReflectionFactory.getOrCreateKotlinClass(VoiceWakeWordViewModel.class), new ActivityLambda(this, 28), voiceViewModelFactory, new ActivityLambda(this, 29));
        WakeWordStartLambda wakeWordManagerInitializer = new WakeWordStartLambda(this, 1);
        wakeWordManager$delegate = new LazyValue(wakeWordManagerInitializer);
    }
    
    public final MainViewModel getViewModel() {
        return (MainViewModel) viewModel$delegate.getValue();
    }
    
    public final VoiceWakeWordViewModel getVoiceViewModel() {
        return (VoiceWakeWordViewModel) voiceViewModel$delegate.getValue();
    }
    
    public final WakeWordServiceController getWakeWordManager() {
        return (WakeWordServiceController) wakeWordManager$delegate.getValue();
    }
    
    @java.lang.Override
    public void onCreate(@org.jetbrains.annotations.Nullable
    android.os.Bundle savedInstanceState) {
        // Runs before super.onCreate, so every other tracked activity is finished before this one
        // sets itself up.
        closeAllActivities();
        super.onCreate(savedInstanceState);
        transparentStatusBar();
        View view = getLayoutInflater().inflate(R.layout.activity_wakeword, null, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        FrameLayout layout = (FrameLayout) view;
        binding = new WakeWordBinding();
        setContentView(layout);
        // If the intent is not a fresh wake-word launch, the activity finishes right away and
        // returns before the service is bound or either collector starts.
        if (!handleWakeWordIntent(getIntent())) {
            finish();
            return;
        }
        bindWakeWordService();
        screenAlwaysOn();
        observeWakeWord();
        observeApiResult();
    }
    
    @java.lang.Override
    public void onNewIntent(@org.jetbrains.annotations.NotNull
    android.content.Intent intent) {
        super.onNewIntent(intent);
        // A later wake-word intent replays the reply and the assistant in this same activity. The
        // result is ignored here, so a non-matching intent leaves the activity open rather than
        // finishing it.
        handleWakeWordIntent(intent);
    }
    
    @java.lang.Override
    public void onStart() {
        super.onStart();
        // Comparing with Boolean.TRUE means a null preference is treated as off, the same as
        // false.
        if (Intrinsics.areEqual(AppPreferences.isWakeWordEnabled(), Boolean.TRUE)) {
            getWakeWordManager().start();
        }
    }
    
    @java.lang.Override
    public void onDestroy() {
        super.onDestroy();
        if (Intrinsics.areEqual(AppPreferences.isWakeWordEnabled(), Boolean.TRUE)) {
            getWakeWordManager().stop();
        }
        // The voice player is released here as well as in onCloseAppRequested. PlayerHolder is
        // also released on every stop.
        VoicePlayer.release();
        Context context = PlayerHolder.appContext;
        PlayerHolder.release();
    }
    
    // Keep the screen on, show over the lock screen, turn the screen on and dismiss the keyguard.
    private final void screenAlwaysOn() {
        getWindow().addFlags(6815872);
    }
    
    private final boolean handleWakeWordIntent(android.content.Intent intent) {
        // An intent relaunched from the recent-apps list (FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) is ignored.
        boolean launchedFromHistory = intent == null || (intent.getFlags() & 0x100000) != 0;
        if (intent != null) {
            BaseBundle extras = intent.getExtras();
            // getBoolean returns false when the extra is missing. For example, an intent with
            // wake_word=true and flags 0 shows the sheet and returns true, while the same intent
            // with 0x100000 set returns false.
            if (extras != null && extras.getBoolean("wake_word") && !launchedFromHistory) {
                Fragment bottomSheetFragment = this.bottomSheetFragment;
                // A sheet that is still added is kept. One that was dismissed, and so is no longer
                // added, is replaced by a new sheet.
                if (bottomSheetFragment == null || !bottomSheetFragment.isAdded()) {
                    showBottomSheet();
                }
                playWakeWordAndTriggerAssistant();
                return true;
            }
        }
        return false;
    }
    
    // Lets the window extend past the screen, under the status bar.
    private final void transparentStatusBar() {
        getWindow().setFlags(512, 512);
    }
    
    private final void bindWakeWordService() {
        getWakeWordManager().bind();
    }
    
    private final void closeAllActivities() {
        ArrayList activities = BaseApp.activities;
        ActivityStack.finishAll();
    }
    
    private final void observeWakeWord() {
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new WakeWordCollector(this, null), 3);
    }
    
    private final void observeApiResult() {
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ApiResultCollector(this, null), 3);
    }
    
    // Plays a random wake-word reply in the user's chosen voice gender, then triggers the assistant.
    private final void playWakeWordAndTriggerAssistant() {
        WakeWordStartLambda triggerAssistant = new WakeWordStartLambda(this, 0);
        if (!isChatEnabled) {
            triggerAssistant.invoke();
            return;
        }
        WakeWordVoices voices = AppState.wakeWordVoices;
        UserSetting userSetting = AppState.userSetting;
        String voice = null;
        // Only the exact value "man" picks the man voices. Any other value, including a null
        // setting, uses the woman voices. If the setting is "man" but there are no man voices, the
        // reply is skipped rather than falling back to a woman voice.
        if (Intrinsics.areEqual(userSetting != null ? userSetting.getTtsVoiceGender() : null, "man")) {
            if (voices != null) {
                VoiceGender man = voices.getMan();
                if (man != null) {
                    voice = man.getRandomVoice();
                }
            }
        } else if (voices != null) {
            VoiceGender woman = voices.getWoman();
            if (woman != null) {
                voice = woman.getRandomVoice();
            }
        }
        // A null or blank voice skips playback. Otherwise triggerAssistant is not called here; it
        // is handed to VoicePlayer.play wrapped in a WakeWordAction.
        if (voice != null && !StringUtils.isBlank(voice)) {
            VoicePlayer.play(voice, new WakeWordAction(24, triggerAssistant), true);
            return;
        }
        triggerAssistant.invoke();
    }
    
    @java.lang.Override
    public void onStop() {
        // Only PlayerHolder is released on each stop. VoicePlayer and the wake-word manager are
        // left alone until destroy or a close request.
        super.onStop();
        Context context = PlayerHolder.appContext;
        PlayerHolder.release();
    }
    
    @java.lang.Override
    public void onCloseAppRequested() {
        // finish comes first, and the same stop and release steps follow. onDestroy runs those
        // steps again once the finish completes.
        finish();
        if (Intrinsics.areEqual(AppPreferences.isWakeWordEnabled(), Boolean.TRUE)) {
            getWakeWordManager().stop();
        }
        VoicePlayer.release();
        Context context = PlayerHolder.appContext;
        PlayerHolder.release();
    }
    
    private final void showBottomSheet() {
        WakeWordBottomSheetFragment.Companion.getClass();
        WakeWordBottomSheetFragment fragment = new WakeWordBottomSheetFragment();
        // The tag names the sheet in the fragment manager. The reference is stored right after, so
        // the next wake-word intent can see whether the sheet is still added.
        fragment.show(getSupportFragmentManager(), "WakeWordBottomSheetFragment");
        bottomSheetFragment = fragment;
    }
    
    public final boolean isChatEnabled() {
        return isChatEnabled;
    }
    
    /**
     * Affects only later calls to playWakeWordAndTriggerAssistant. A reply that is already playing
     * is not stopped.
     */
    public final void setChatEnabled(boolean isChatEnabled) {
        this.isChatEnabled = isChatEnabled;
    }
}
