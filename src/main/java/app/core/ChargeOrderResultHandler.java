/*
 * Reacts to each UI state emitted for a charge order by updating a ChargeOrderFragment's progress
 * bar and submit button. Loading shows progress and locks the button. An ErrorState closes the
 * fragment, restores the controls and forwards the error message through the main view model. A
 * SuccessState restores the controls and, for a RedirectToBank result, closes the fragment and
 * opens the bank URL. invoke builds a fresh instance for each state via create and runs its body
 * at once.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;

import com.ixnevia.zigap.model.charge.MessageSubType;
import com.ixnevia.zigap.model.charge.RedirectToBank;
import com.ixnevia.zigap.ui.charge.ChargeOrderFragment;

public final class ChargeOrderResultHandler extends SuspendBlock implements TwoArgFunction {
    public final ChargeOrderFragment fragment;

    /**
     * State handed to create; invokeSuspend casts it to UiState and branches on its type.
     */
    public Object result;

    public ChargeOrderResultHandler(ChargeOrderFragment chargeOrderFragment, CoroutineContinuation continuation) {
        super(2, continuation);
        this.fragment = chargeOrderFragment;
    }

    @Override
    public final CoroutineContinuation create(CoroutineContinuation continuation, Object obj) {
        ChargeOrderResultHandler chargeOrderResultHandler = new ChargeOrderResultHandler(this.fragment, continuation);
        chargeOrderResultHandler.result = obj;
        return chargeOrderResultHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiState uiState = (UiState) obj;
        // A new instance per call keeps each emitted state in its own result field.
        ChargeOrderResultHandler handler = (ChargeOrderResultHandler) create((CoroutineContinuation) obj2, uiState);
        UnitValue unit = UnitValue.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker coroutineSignal = SuspendMarker.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        UiState uiState = (UiState) this.result;
        boolean z = uiState instanceof Loading;
        ChargeOrderFragment chargeOrderFragment = this.fragment;
        if (z) {
            ChargeOrderBinding chargeOrderBinding = chargeOrderFragment.binding;
            // A missing binding fails through throwUninitialized naming "binding"; the throw null
            // only keeps the branch from continuing.
            if (chargeOrderBinding == null) {
                Checks.throwUninitialized("binding");
                throw null;
            }
            // 0 is View.VISIBLE; disabling the button below blocks a second submit while loading.
            chargeOrderBinding.progressBar.setVisibility(0);
            ChargeOrderBinding chargeOrderBinding2 = chargeOrderFragment.binding;
            if (chargeOrderBinding2 == null) {
                Checks.throwUninitialized("binding");
                throw null;
            }
            chargeOrderBinding2.submitButton.setEnabled(false);
        } else if (uiState instanceof ErrorState) {
            // The fragment is dismissed before its views are reset, so the binding must still be
            // set here or the checks below throw.
            chargeOrderFragment.dismiss();
            ChargeOrderBinding chargeOrderBinding3 = chargeOrderFragment.binding;
            if (chargeOrderBinding3 == null) {
                Checks.throwUninitialized("binding");
                throw null;
            }
            // 8 is View.GONE.
            chargeOrderBinding3.progressBar.setVisibility(8);
            ChargeOrderBinding chargeOrderBinding4 = chargeOrderFragment.binding;
            if (chargeOrderBinding4 == null) {
                Checks.throwUninitialized("binding");
                throw null;
            }
            chargeOrderBinding4.submitButton.setEnabled(true);
            ErrorState errorState = (ErrorState) uiState;
            String message = errorState.error.getMessage();
            // An error without a message still resets the controls but sends nothing.
            if (message != null) {
                chargeOrderFragment.getMainViewModel().sendTextMessageCharge(message, MessageSubType.ChargePayment.getValue());
            }
        } else if (uiState instanceof SuccessState) {
            ChargeOrderBinding chargeOrderBinding5 = chargeOrderFragment.binding;
            if (chargeOrderBinding5 == null) {
                Checks.throwUninitialized("binding");
                throw null;
            }
            chargeOrderBinding5.progressBar.setVisibility(8);
            ChargeOrderBinding chargeOrderBinding6 = chargeOrderFragment.binding;
            if (chargeOrderBinding6 == null) {
                Checks.throwUninitialized("binding");
                throw null;
            }
            chargeOrderBinding6.submitButton.setEnabled(true);
            SuccessState successState = (SuccessState) uiState;
            // Any other success payload only restores the controls and leaves the fragment open.
            if (successState.data instanceof RedirectToBank) {
                chargeOrderFragment.dismiss();
                chargeOrderFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((RedirectToBank) successState.data).getUrl())));
            }
        } else {
            // ContactIdle and any other state leave the views as they are.
            boolean isIdle = uiState instanceof ContactIdle;
        }
        return UnitValue.INSTANCE;
    }
}
