/*
 * Coroutine body that starts speech recognition for MainViewModel. It connects the view model's
 * ASR web socket, creates an audio recorder that streams chunks into that socket, and launches a
 * job in the view model scope. Any exception during these steps disconnects the ASR connection
 * instead of propagating.
 */
package app.core;

import androidx.lifecycle.ViewModelKt;
import com.ixnevia.zigap.model.link.Link;
import com.ixnevia.zigap.ui.main.MainViewModel;

import unnamed.AudioStreamRecorder;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class StartAsrContinuation extends SuspendLambda implements Function2 {
    public final MainViewModel this$0;

    public StartAsrContinuation(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = mainViewModel;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new StartAsrContinuation(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh continuation for the given scope and runs its body at once, returning the
        // unit value rather than a suspension marker.
        CoroutineScope2 coroutineScope2 = (CoroutineScope2) obj;
        StartAsrContinuation continuation = (StartAsrContinuation) create((Continuation) obj2, coroutineScope2);
        UnitValue unitValue = UnitValue.INSTANCE;
        continuation.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MainViewModel mainViewModel = this.this$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        try {
            // The hub address comes from the cached persianspeech link; a missing link or a null
            // href falls back to a built-in default.
            Link link = (Link) AppState.settingsCache.get("persianspeech");
            String href = link != null ? link.getHref() : null;
            if (href == null) {
                href = "speech.example/AsrHub";
            }
            // A missing or null TOKEN becomes an empty string, so connect always receives a
            // non-null token.
            String string2 = AppPreferences.getString("TOKEN", "");
            String str = string2 != null ? string2 : "";
            mainViewModel.asrWebSocketManager.connect(href, str, AppState.defaultLanguage);
            // Each chunk goes to the socket; on silence the recorder stops and the hub is told the speech ended.
            mainViewModel.audioRecorder = new AudioStreamRecorder(mainViewModel.application,
                    chunk -> { mainViewModel.asrWebSocketManager.sendAudioFrame((byte[]) chunk); return UnitValue.INSTANCE; },
                    () -> AppUtils.launch(ViewModelKt.getViewModelScope(mainViewModel), null, null, new StopTranscriptionCoroutine(mainViewModel, null), 3));
            // The job reference in recordingJob is replaced by the new one, after the socket and
            // the recorder are both set up.
            mainViewModel.recordingJob = AppUtils.launch(ViewModelKt.getViewModelScope(mainViewModel), null, null, new AudioRecorderStopper(mainViewModel, null), 3);
        } catch (Exception e) {
            io.sentry.android.core.r.d("MainViewModel", "Error starting custom ASR", e);
            mainViewModel.disconnectAsr();
        }
        return UnitValue.INSTANCE;
    }
}
