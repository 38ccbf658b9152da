/*
 * Coroutine body that shows a short toast with a fixed message in the voice history fragment's
 * context and then completes with the unit value. It never suspends.
 */
package app.core;

import android.widget.Toast;

import com.ixnevia.zigap.ui.voice.history.VoiceHistoryFragment;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class VoiceErrorToastJob extends SuspendLambda implements SuspendFunction2 {
    public final VoiceHistoryFragment fragment;

    public VoiceErrorToastJob(VoiceHistoryFragment voiceHistoryFragment, Continuation2 continuation2) {
        super(2, continuation2);
        this.fragment = voiceHistoryFragment;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2, Object obj) {
        return new VoiceErrorToastJob(this.fragment, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance through create with the given continuation and runs it at once,
        // so each call has its own state.
        return ((VoiceErrorToastJob) create((Continuation2) obj2, (CoroutineScope2) obj)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result holds a failure, before any toast is shown.
        ResultKt.throwOnFailure(obj);
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.fragment.getContext(),
                "\u062e\u0637\u0627 \u062f\u0631 \u0622\u0645\u0627\u062f\u0647\u200c\u0633\u0627\u0632\u06cc", 0).show();
        return UnitValue.INSTANCE;
    }
}
