package app.core;

import androidx.lifecycle.ViewModelKt;
import java.util.ArrayList;

/**
 * Each mutable state is paired with a view field pointing at the same holder, so both always show
 * the same value.
 */
public final class VoiceViewModel extends androidx.lifecycle.ViewModel {
    public final MutableStateHolder listeningState;
    public final MutableStateHolder listeningStateView;
    /** The voice text screen's name for listeningState: the made voice's request (its id, or the error). */
    public final MutableStateHolder mutableListeningState;
    public final MutableStateHolder typingState;
    public final MutableStateHolder typingStateView;
    public final MutableStateHolder micState;
    public final MutableStateHolder micStateView;
    public final MutableStateHolder speakingState;
    public final MutableStateHolder speakingStateView;
    public final MutableStateHolder errorState;
    public final MutableStateHolder errorStateView;
    public final MutableStateHolder loadingState;
    public final MutableStateHolder loadingStateView;
    public UiState pendingAction;
    public int retryCount;
    public boolean isFinished;
    public boolean isLoading;
    public final int maxRetries;
    public final ArrayList history;
    public final VoiceRepository voiceRepository;
    // Compose material's ripple instance, which R8 merged into this class (CaseContinuation's case 8):
    // its container, host view, bounds, size, radius, colour and alpha, redraw, the ripple on now and
    // the state layer.
    public PlayerFactoryHolder playerFactory;
    public android.view.ViewGroup hostView;
    public boolean bounded;
    public long size;
    public int radius;
    public androidx.compose.runtime.State<androidx.compose.ui.graphics.Color> colorState;
    public androidx.compose.runtime.State<PressAlpha> alphaState;
    public kotlin.jvm.functions.Function0<kotlin.Unit> onInvalidate;
    public final androidx.compose.runtime.MutableState<RipplePlayer> activePlayer =
            androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    public EventDispatcher eventHandler;
    /** Whether the voice is muted; DispatchLambda case 2 flips it. */
    public final androidx.compose.runtime.MutableState<Boolean> muted =
            androidx.compose.runtime.SnapshotStateKt.mutableStateOf(false, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());

    /**
     * A finished model ignores every call, forced or not. Without force, a call made while loading
     * is dropped. Force resets the retry count to 1, clears the loading flag and empties history
     * before the new prefetch.
     */
    public final void loadVoices(boolean force) {
        if (this.isFinished) {
            return;
        }
        if (this.isLoading && !force) {
            return;
        }
        if (force) {
            this.retryCount = 1;
            this.isLoading = false;
            this.history.clear();
        }
        Loading loading = Loading.INSTANCE;
        this.loadingState.setValue(loading);

        AppUtils.startCoroutine(ViewModelKt.getViewModelScope(this), null, null, new PrefetchCoroutine(this, null), 3);
    }

    /**
     * Speaking and loading states keep their values; only the other four go back to idle.
     */
    public final void resetStates() {
        ContactIdle idle;
        idle = ContactIdle.INSTANCE;
        this.listeningState.setValue(idle);
        this.typingState.setValue(idle);
        this.micState.setValue(idle);
        this.errorState.setValue(idle);
    }

    /**
     * -1 is ignored. If pendingAction is not Loading, its value is copied into typingState and no
     * request starts. Only when it is Loading does typing show Loading and a selection coroutine
     * launch.
     */
    public final void selectVoice(long voiceId) {
        if (voiceId == -1) {
            return;
        }
        UiState currentTypingState = this.pendingAction;
        MutableStateHolder typingState;
        if (!(currentTypingState instanceof Loading)) {
            typingState = this.typingState;
            typingState.setValue(currentTypingState);
            return;
        }
        Loading loading = Loading.INSTANCE;
        this.typingState.setValue(loading);
        this.pendingAction = loading;
        AppUtils.startCoroutine(ViewModelKt.getViewModelScope(this), null, null, new SelectVoiceCoroutine(this, voiceId, null), 3);
    }

    /** The recorder sheet's name for the states it sets (Loading while a recording is checked). */
    public static final class VoiceUiState {
        public static final Loading Loading = app.core.Loading.INSTANCE;
    }

    public VoiceViewModel(VoiceRepository voiceRepository) {
        super();
        this.voiceRepository = voiceRepository;
        ContactIdle sharedFlow;
        sharedFlow = ContactIdle.INSTANCE;
        MutableStateHolder state = StateFlowFactory.create(sharedFlow);
        this.listeningState = state;
        this.listeningStateView = this.listeningState;
        this.mutableListeningState = this.listeningState;
        ContactIdle shared;
        shared = ContactIdle.INSTANCE;
        MutableStateHolder stateFlow = StateFlowFactory.create(shared);
        this.typingState = stateFlow;
        this.typingStateView = this.typingState;
        Loading loading = Loading.INSTANCE;
        // pendingAction starts as Loading, so the first selectVoice call launches a request.
        this.pendingAction = loading;
        ContactIdle micIdle;
        micIdle = ContactIdle.INSTANCE;
        MutableStateHolder micStateFlow = StateFlowFactory.create(micIdle);
        this.micState = micStateFlow;
        this.micStateView = this.micState;
        ContactIdle previousState;
        previousState = ContactIdle.INSTANCE;
        this.speakingState = StateFlowFactory.create(previousState);
        this.speakingStateView = this.speakingState;
        ContactIdle currentError;
        currentError = ContactIdle.INSTANCE;
        this.errorState = StateFlowFactory.create(currentError);
        this.errorStateView = this.errorState;
        ContactIdle idle;
        idle = ContactIdle.INSTANCE;
        this.loadingState = StateFlowFactory.create(idle);
        this.loadingStateView = this.loadingState;
        // retryCount starts at 1, the same value a forced reload restores.
        this.retryCount = 1;
        this.maxRetries = 10;
        this.history = new ArrayList();
    }

    /**
     * The history screen's names for these states: a rename's result is micState (callback 3), a
     * delete's is errorState, and the page is retryCount. isFinished is set while a page loads.
     */
    public final MutableStateHolder getRenameState() {
        return this.micState;
    }

    public final MutableStateHolder getDeleteState() {
        return this.errorState;
    }

    public final MutableStateHolder getHistoryState() {
        return this.errorState;
    }

    public final int getCurrentPage() {
        return this.retryCount;
    }

    public final boolean isLoadingMore() {
        return this.isFinished;
    }

    public final void loadMore(boolean force) {
        loadVoices(force);
    }

    /** A rename's or delete's result has been shown: both go back to idle. */
    public final void clearActionState() {
        this.micState.setValue(ContactIdle.INSTANCE);
        this.errorState.setValue(ContactIdle.INSTANCE);
    }

    /** The voice text screen reads the made voice's request (listeningState) as its events and as its voice state. */
    public final MutableStateHolder getEvents() {
        return this.listeningStateView;
    }

    public final MutableStateHolder getVoiceState() {
        return this.listeningStateView;
    }

    /** The made voice's request has been shown: it goes back to idle, so a returning screen does not show it again. */
    public final void onRequestFinished() {
        this.listeningState.setValue(ContactIdle.INSTANCE);
    }

    /** The last transcript the voice text screen received (VoiceAsrResultObserver). */
    public String asrText;

    public final void onAsrResultReceived(String text) {
        this.asrText = text;
    }

    /** The result screen's name for typingState: the made voice read back (selectVoice). */
    public final MutableStateHolder getState() {
        return this.typingStateView;
    }
}
