/*
 * Coroutine body launched with a SplashActivity. When it runs, it turns the check preference off
 * and stops the activity's wake-word manager in a single step, with no suspension. create and
 * invoke each build a fresh instance bound to the same activity.
 */
package app.core;

import com.ixnevia.zigap.ui.splash.SplashActivity;

public final class SplashWakeWordInitializer extends SuspendLambdaBase implements TwoArgFunction {
    public final SplashActivity activity;

    public SplashWakeWordInitializer(SplashActivity activity, CoroutineContinuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final CoroutineContinuation create(CoroutineContinuation continuation, Object scope) {
        // Copies only the activity; each run gets its own continuation.
        return new SplashWakeWordInitializer(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object obj) {
        CoroutineScope2 ct = (CoroutineScope2) scope;
        // Arguments swap places: create takes the continuation first and the scope second.
        SplashWakeWordInitializer lambda = (SplashWakeWordInitializer) create((CoroutineContinuation) obj, ct);
        UnitValue unit = UnitValue.INSTANCE;
        // Runs the body at once with Unit and returns Unit, whatever the body produced.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object obj = CoroutineState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(result);
        // The preference is cleared before the manager is stopped.
        AppPreferences.setCheckEnabled(false);
        activity.getWakeWordManager().stop();
        return UnitValue.INSTANCE;
    }
}
