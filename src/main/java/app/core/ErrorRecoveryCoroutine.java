/*
 * Suspend lambda taking a flow collector, a throwable and a continuation; it ends a contacts load
 * on the owning ProfileSettingsViewModel. It clears the loading flag, then publishes either the
 * collected contacts or the error into contactsState, as chosen by the flag fixed at construction.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.collections.CollectionsKt;

public final class ErrorRecoveryCoroutine extends SuspendLambda implements SuspendFunction3 {
    public Throwable error;
    public final ProfileSettingsViewModel owner;
    public final boolean $emitSuccess;

    public ErrorRecoveryCoroutine(ProfileSettingsViewModel owner, boolean emitSuccess, Continuation2 completion) {
        super(3, completion);
        this.owner = owner;
        this.$emitSuccess = emitSuccess;
    }

    @Override
    public final Object invoke(Object l1, Object l2, Object l3) {
        FlowCollector2 flowCollector2 = (FlowCollector2) l1;
        Throwable th2 = (Throwable) l2;
        Continuation2 continuation2 = (Continuation2) l3;
        // Each call runs on a fresh instance that holds the error, completes synchronously and
        // returns Unit without suspending.
        ErrorRecoveryCoroutine coroutine2 = new ErrorRecoveryCoroutine(owner, $emitSuccess, continuation2);
        coroutine2.error = th2;
        UnitValue unit = UnitValue.INSTANCE;
        coroutine2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        SupportUtils.throwOnFailure(result);
        Throwable th2 = error;
        owner.isLoadingContacts = false;
        boolean success = $emitSuccess;
        MutableStateFlow contactsState = owner.contactsState;
        if (success) {
            // A mutable copy of loadedContacts is published, so later changes to that list do not
            // alter the emitted state.
            contactsState.setValue(new SuccessState(CollectionsKt.toMutableList(owner.loadedContacts)));
        } else {
            AndroidUtils.failWith(th2, contactsState);
        }
        return UnitValue.INSTANCE;
    }
}
