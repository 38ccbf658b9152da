/*
 * Coroutine body that checks whether a fixed host name resolves and stores the answer in
 * state.value. When the answer is false, it puts the fragment's stored phone number back into the
 * phone input field. create builds a fresh instance for each call, and invoke creates one and runs
 * it at once.
 */
package app.core;

import com.ixnevia.zigap.ui.login.profile.UpdateProfileFragment;

import java.net.InetAddress;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ConnectivityCheckContinuation extends SuspendLambda implements SuspendFunction2 {
    public final BoolRef state;
    public final UpdateProfileFragment fragment;

    public ConnectivityCheckContinuation(BoolRef state, UpdateProfileFragment fragment, Continuation2 completion) {
        super(2, completion);
        this.state = state;
        this.fragment = fragment;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2, Object obj) {
        return new ConnectivityCheckContinuation(this.state, this.fragment, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope2 coroutineScope2 = (CoroutineScope2) obj;
        return ((ConnectivityCheckContinuation) create((Continuation2) obj2, coroutineScope2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FragmentProfileBinding fragmentProfileBinding;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultChecks.throwOnFailure(obj);
        boolean reachable = false;
        // The name lookup blocks the calling thread. Any exception, such as a failed resolution,
        // leaves reachable false.
        try {
            InetAddress byName = InetAddress.getByName("www.google.com");
            RuntimeChecks.checkNotNullExpressionValue(byName, "getByName(...)");
            reachable = !byName.equals("");
        } catch (Exception ignored) {
        }
        this.state.value = reachable;
        if (!this.state.value) {
            fragmentProfileBinding = this.fragment.binding;
            // A binding that is null here throws an uninitialized-property exception instead of
            // updating the field.
            if (fragmentProfileBinding == null) {
                RuntimeChecks.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            fragmentProfileBinding.phoneInput.setText(this.fragment.userPhoneNumber);
        }
        return UnitValue.INSTANCE;
    }
}
