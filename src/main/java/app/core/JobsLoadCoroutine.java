/*
 * Coroutine body that asks the onboarding fragment's view model to fetch the jobs list and then
 * completes with Unit without ever suspending. invoke uses create to build a fresh copy bound to
 * the same fragment and the given continuation, and then runs it straight away.
 */
package app.core;

import com.ixnevia.zigap.ui.onboard.OnboardingBottomSheetFragment;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class JobsLoadCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final OnboardingBottomSheetFragment fragment;

    public JobsLoadCoroutine(OnboardingBottomSheetFragment onboardingBottomSheetFragment, Continuation2 completion) {
        super(2, completion);
        this.fragment = onboardingBottomSheetFragment;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation, Object obj) {
        return new JobsLoadCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((JobsLoadCoroutine) create((Continuation2) obj2, (CoroutineScope2) obj)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before any work starts.
        ResultKt.throwOnFailure(obj);

        this.fragment.getViewModel().getJobsList();
        return UnitValue.INSTANCE;
    }
}
