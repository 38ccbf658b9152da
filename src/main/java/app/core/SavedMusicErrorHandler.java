/*
 * Three-argument suspend lambda that records a flow error on the view model. Kind 0 writes an
 * ErrorState to _getSavedEpisodeState, and any other kind writes one to _getSavedMusicState.
 */
package app.core;

import com.ixnevia.zigap.ui.main.chat.player.savedmusic.SavedMusicViewModel;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class SavedMusicErrorHandler extends SuspendLambda implements SuspendFunction3 {
    public Throwable error;
    public final int kind;
    public final SavedMusicViewModel viewModel;

    public SavedMusicErrorHandler(SavedMusicViewModel viewModel, Continuation2 wm, int kind) {
        super(3, wm);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    /**
     * Each call builds a fresh handler with the same kind and error and runs its body immediately,
     * returning Unit. The body never suspends.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int k = kind;
        FlowCollector flow = (FlowCollector) obj;
        Throwable error = (Throwable) obj2;
        Continuation2 cont = (Continuation2) obj3;
        switch (k) {
            case 0:
                var handler0 = new SavedMusicErrorHandler(viewModel, cont, 0);
                handler0.error = error;
                Unit result0 = Unit.INSTANCE;
                handler0.invokeSuspend(result0);
                return result0;
            default:
                var handler1 = new SavedMusicErrorHandler(viewModel, cont, 1);
                handler1.error = error;
                Unit result1 = Unit.INSTANCE;
                handler1.invokeSuspend(result1);
                return result1;
        }
    }

    /**
     * throwOnFailure rethrows if the resume value is a failure result; otherwise the stored error
     * is wrapped and set as the new state.
     */
    @Override
    public final Object invokeSuspend(Object o) {
        Unit result = Unit.INSTANCE;
        var vm = viewModel;
        switch (kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                Throwable error = this.error;
                var state0 = vm._getSavedEpisodeState;
                var failure = new ErrorState(error);
                ((MutableStateHolder) state0).setValue(failure);
                return result;
            // Every kind other than 0 ends up here.
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                Throwable error2 = this.error;
                var state1 = vm._getSavedMusicState;
                var failure1 = new ErrorState(error2);
                ((MutableStateHolder) state1).setValue(failure1);
                return result;

        }
    }
}
