/*
 * A suspend block that, given a coroutine scope, starts two child coroutines over the same session
 * store. One runs the session flow with the config, and the other runs the listener. create copies
 * the three captured values and stores the scope argument. invoke runs the body once and returns
 * Unit without waiting for either child.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ParallelLaunchCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final SessionConfig config;
    public final TargetHolder listener;
    public final SessionStore session;
    public Object scope;

    public ParallelLaunchCoroutine(SessionStore sessionStore, SessionConfig sessionConfig, TargetHolder targetHolder, Continuation2 continuation2) {
        super(2, continuation2);
        this.session = sessionStore;
        this.config = sessionConfig;
        this.listener = targetHolder;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2, Object obj) {
        ParallelLaunchCoroutine coroutine = new ParallelLaunchCoroutine(this.session, this.config, this.listener, continuation2);
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope2 coroutineScope2 = (CoroutineScope2) obj;
        ParallelLaunchCoroutine coroutine = (ParallelLaunchCoroutine) create((Continuation2) obj2, coroutineScope2);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // scope is only set by create, so invokeSuspend must run on an instance built through
        // create or invoke.
        CoroutineScope2 coroutineScope2 = (CoroutineScope2) this.scope;
        // Both children use the UNDISPATCHED start and are launched in the order written, flow
        // runner first.
        CoroutineStart coroutineStart = CoroutineStart.UNDISPATCHED;
        SessionStore sessionStore = this.session;
        AppUtils.startCoroutine(coroutineScope2, null, coroutineStart, new SessionFlowRunner(sessionStore, this.config, null), 1);
        AppUtils.startCoroutine(coroutineScope2, null, coroutineStart, new SessionListenerRunner(sessionStore, this.listener, null), 1);
        return UnitValue.INSTANCE;
    }
}
