/*
 * A suspend block run from the splash activity that turns off the check preference and then stops
 * the activity's wake word manager. create ignores its argument, and invoke runs the body once to
 * completion and returns Unit.
 */
package app.core;

import com.ixnevia.zigap.ui.splash.SplashActivity;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SplashWakeWordCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final SplashActivity activity;

    public SplashWakeWordCoroutine(SplashActivity splashActivity, Continuation2 continuation2) {
        super(2, continuation2);
        this.activity = splashActivity;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2, Object obj) {
        return new SplashWakeWordCoroutine(activity, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope2 scope = (CoroutineScope2) obj;
        SplashWakeWordCoroutine coroutine = (SplashWakeWordCoroutine) create((Continuation2) obj2, scope);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The preference is written before the manager is stopped, so it is already false even if
        // stop throws.
        AppPreferences.setCheckEnabled(false);
        activity.getWakeWordManager().stop();
        return UnitValue.INSTANCE;
    }
}
