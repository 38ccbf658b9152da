/*
 * Coroutine block that reacts to each UI state sent to a ChargeOrderFragment. Only an error state
 * does any work: it hides the progress bar, dismisses the fragment and sends a localized
 * charge-disconnected chat message through the main view model. g makes a fresh copy holding the
 * emitted state in result, and invoke runs that copy's body straight away, so each state gets its
 * own instance. The body never suspends and returns Unit for every state.
 */
package app.core;

import android.view.View;

import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.charge.MessageSubType;
import com.ixnevia.zigap.model.language.Language;
import com.ixnevia.zigap.ui.charge.ChargeOrderFragment;
import com.ixnevia.zigap.ui.main.MainViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class ChargeDisconnectedCoroutine extends mQ1 implements Function2 {
    public Object result;
    public final ChargeOrderFragment fragment;

    public ChargeDisconnectedCoroutine(ChargeOrderFragment chargeOrderFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = chargeOrderFragment;
    }

    @Override
    public final Continuation g(Continuation continuation, Object obj) {
        ChargeDisconnectedCoroutine chargeDisconnectedCoroutine = new ChargeDisconnectedCoroutine(fragment, continuation);
        chargeDisconnectedCoroutine.result = obj;
        return chargeDisconnectedCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiState state = (UiState) obj;
        return ((ChargeDisconnectedCoroutine) g((Continuation) obj2, state)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String value;
        ChargeOrderFragment chargeOrderFragment = fragment;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before the stored state is read.
        ResultKt.throwOnFailure(obj);
        UiState uiState = (UiState) result;
        if (uiState instanceof Loading) {
        } else if (uiState instanceof ErrorState) {
            ChargeOrderBinding binding = chargeOrderFragment.binding;
            // binding is a lateinit property, so reading it before the fragment's view exists
            // throws instead of continuing.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View progressBar = binding.progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
            progressBar.setVisibility(8);
            chargeOrderFragment.dismiss();
            MainViewModel mainViewModel = chargeOrderFragment.getMainViewModel();
            String str = AppState.currentLanguage;
            // The message text comes from the policy cache entry chargeDisconnected when that
            // entry and its value are non-null. Otherwise it comes from the bundled string
            // resource.
            Language language = (Language) AppState.policyCache.get("chargeDisconnected");
            if (language == null || (value = language.getValue()) == null) {
                value = chargeOrderFragment.getString(R.string.chargeDisconnected);
                Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
            }
            mainViewModel.sendTextMessageCharge(value, MessageSubType.ChargePayment.getValue());
        } else if (uiState instanceof SuccessState) {
        } else if (uiState instanceof ContactIdle) {
        }
        return Unit.INSTANCE;
    }
}
