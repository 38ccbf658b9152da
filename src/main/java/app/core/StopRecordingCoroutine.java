/*
 * A suspend block that shuts down audio capture for the main view model. It stops the recorder if
 * one exists, clears the reference, and disconnects asrWebSocketManager. invoke runs it once to
 * completion and returns Unit.
 */
package app.core;

import com.ixnevia.zigap.ui.main.MainViewModel;

import unnamed.AudioStreamRecorder;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StopRecordingCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final MainViewModel viewModel;

    public StopRecordingCoroutine(MainViewModel mainViewModel, Continuation2 continuation2) {
        super(2, continuation2);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2, Object obj) {
        return new StopRecordingCoroutine(viewModel, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope2 scope = (CoroutineScope2) obj;
        StopRecordingCoroutine coroutine = (StopRecordingCoroutine) create((Continuation2) obj2, scope);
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
        // The field is cleared and disconnect runs even when no recorder was set.
        model.audioRecorder = null;
        model.asrWebSocketManager.disconnect();
        return UnitValue.INSTANCE;
    }
}
