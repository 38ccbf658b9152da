/*
 * A suspend block that stops the view model's recorder, clears it, and sends a STOP_TRANSCRIPTION
 * message on the asrWebSocketManager socket if one exists, without disconnecting. invoke runs the
 * body once and returns Unit.
 */
package app.core;

import com.ixnevia.zigap.ui.main.MainViewModel;

import unnamed.AudioStreamRecorder;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StopTranscriptionCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final MainViewModel viewModel;

    public StopTranscriptionCoroutine(MainViewModel mainViewModel, Continuation2 continuation2) {
        super(2, continuation2);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2, Object obj) {
        return new StopTranscriptionCoroutine(viewModel, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope2 scope = (CoroutineScope2) obj;
        StopTranscriptionCoroutine coroutine = (StopTranscriptionCoroutine) create((Continuation2) obj2, scope);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MainViewModel model = viewModel;
        AudioStreamRecorder audioStreamRecorder = model.audioRecorder;
        if (audioStreamRecorder != null) {
            audioStreamRecorder.stopRecording();
        }
        // bool stays null when there is no socket, so the warning below runs both for a missing
        // socket and for a send that returns false.
        Boolean bool = null;
        model.audioRecorder = null;
        WebSocketConnection connection = model.asrWebSocketManager.socket;
        if (connection != null) {
            okio.ByteString empty = okio.ByteString.EMPTY;
            bool = connection.send(1, AlignmentHorizontal.createMessage("STOP_TRANSCRIPTION"));
        }
        // areEqual against Boolean.TRUE treats null and false alike; only a send that returns true
        // skips the warning.
        if (!Intrinsics.areEqual(bool, Boolean.TRUE)) {
            io.sentry.android.core.r.t("AsrWebSocketManager", "Failed to send end of stream signal.");
        }
        return UnitValue.INSTANCE;
    }
}
