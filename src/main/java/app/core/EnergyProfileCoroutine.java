/*
 * Wraps a suspend block that passes a received subscription profile to the main activity's
 * setEnergy. invoke builds a fresh copy through create, which stores the profile argument, and
 * then runs invokeSuspend once. The body has no suspension point, so it finishes during that call
 * and returns Unit.
 */
package app.core;

import com.ixnevia.zigap.model.subscription.profile.SubscriptionProfile;
import com.ixnevia.zigap.ui.main.MainActivity;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class EnergyProfileCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final MainActivity activity;
    public Object profile;

    public EnergyProfileCoroutine(MainActivity mainActivity, Continuation2 continuation2) {
        super(2, continuation2);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2, Object obj) {
        EnergyProfileCoroutine coroutine = new EnergyProfileCoroutine(activity, continuation2);
        coroutine.profile = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SubscriptionProfile subscriptionProfile = (SubscriptionProfile) obj;
        EnergyProfileCoroutine coroutine = (EnergyProfileCoroutine) create((Continuation2) obj2, subscriptionProfile);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before the profile is read.
        ResultKt.throwOnFailure(obj);
        SubscriptionProfile subscriptionProfile = (SubscriptionProfile) this.profile;
        // A null profile is skipped, so setEnergy only ever receives a non-null value.
        if (subscriptionProfile != null) {
            activity.setEnergy(subscriptionProfile);
        }
        return UnitValue.INSTANCE;
    }
}
