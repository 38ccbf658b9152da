/*
 * Reacts to each UI state emitted for a charge order. invoke wraps the state in a fresh collector
 * through create and runs invokeSuspend at once. A Loading state shows the progress bar; an error
 * or success state hides it, dismisses the fragment and posts a localized result message through
 * the main view model. Message text comes from AppState.policyCache when a value is cached,
 * otherwise from string resources. A ContactIdle state, or any state not matched, changes nothing.
 */
package app.core;

import android.view.View;

import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.charge.ChargeVerifyOrderResponse;
import com.ixnevia.zigap.model.charge.MessageSubType;
import com.ixnevia.zigap.model.language.Language;
import com.ixnevia.zigap.ui.charge.ChargeOrderFragment;
import com.ixnevia.zigap.ui.main.MainViewModel;

/* Collects charge order states and updates the fragment */
public final class ChargeResultCollector extends SuspendBlock implements SuspendFunction2 {
    /**
     * Holds the state handed to create; invokeSuspend reads the state from here rather than from
     * its own argument.
     */
    public Object result;
    public final ChargeOrderFragment fragment;

    public ChargeResultCollector(ChargeOrderFragment fragment, Continuation2 continuation2) {
        super(2, continuation2);
        this.fragment = fragment;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2, Object value) {
        ChargeResultCollector collector = new ChargeResultCollector(this.fragment, continuation2);
        collector.result = value;
        return collector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        UiState uiState = (UiState) value;
        // create copies the fragment into a new instance so each emission gets its own result
        // field; invoke then returns Unit.
        ChargeResultCollector collector = (ChargeResultCollector) create((Continuation2) continuation, uiState);
        UnitValue unit = UnitValue.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(value);
        UiState uiState = (UiState) this.result;
        if (uiState instanceof Loading) {
            ChargeOrderBinding binding = this.fragment.binding;
            // A missing binding is reported through throwUninitialized instead of being
            // dereferenced; the same check repeats in each branch that touches the view.
            if (binding == null) {
                Checks.throwUninitialized("binding");
                throw null;
            }
            View progressBar = binding.progressBar;
            Checks.checkNotNullValue(progressBar, "progressBar");
            // 0 is View.VISIBLE, so the bar shows while the order is in progress.
            progressBar.setVisibility(0);
        } else if (!(uiState instanceof ContactIdle)) {
            if (uiState instanceof ErrorState) {
                ChargeOrderBinding binding = this.fragment.binding;
                if (binding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                View progressBar = binding.progressBar;
                Checks.checkNotNullValue(progressBar, "progressBar");
                // 8 is View.GONE; the bar is hidden before the fragment is dismissed and the
                // failure message is sent.
                progressBar.setVisibility(8);
                this.fragment.dismiss();
                MainViewModel mainViewModel = this.fragment.getMainViewModel();
                String currentLanguage = AppState.currentLanguage;
                // The cached "charge_unsuccess" entry wins; if the entry or its value is null, the
                // bundled R.string.charge_unsuccess text is used.
                Language language = (Language) AppState.policyCache.get("charge_unsuccess");
                String text = language != null ? language.getValue() : null;
                if (text == null) {
                    text = this.fragment.getString(R.string.charge_unsuccess);
                    Checks.checkNotNullValue(text, "getString(...)");
                }
                // Every result message is sent with MessageSubType.ChargePayment's value as its
                // subtype.
                mainViewModel.sendTextMessageCharge(text, MessageSubType.ChargePayment.getValue());
            } else if (uiState instanceof SuccessState) {
                ChargeOrderBinding binding = this.fragment.binding;
                if (binding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                View progressBar = binding.progressBar;
                Checks.checkNotNullValue(progressBar, "progressBar");
                progressBar.setVisibility(8);
                SuccessState successState = (SuccessState) uiState;
                // Only a ChargeVerifyOrderResponse payload dismisses the fragment and sends a
                // message; any other payload only hides the progress bar.
                if (successState.data instanceof ChargeVerifyOrderResponse) {
                    this.fragment.dismiss();
                    // Comparing with Boolean.TRUE makes a null or false success flag take the
                    // unsuccessful branch.
                    if (Checks.areEqual(((ChargeVerifyOrderResponse) successState.data).getSuccess(), Boolean.TRUE)) {
                        MainViewModel mainViewModel = this.fragment.getMainViewModel();
                        String currentLanguage = AppState.currentLanguage;
                        Language language = (Language) AppState.policyCache.get("charge_success");
                        String text = language != null ? language.getValue() : null;
                        if (text == null) {
                            text = this.fragment.getString(R.string.charge_success);
                            Checks.checkNotNullValue(text, "getString(...)");
                        }
                        mainViewModel.sendTextMessageCharge(text, MessageSubType.ChargePayment.getValue());
                    } else {
                        MainViewModel mainViewModel = this.fragment.getMainViewModel();
                        String currentLanguage = AppState.currentLanguage;
                        Language language = (Language) AppState.policyCache.get("charge_unsuccess");
                        String text = language != null ? language.getValue() : null;
                        if (text == null) {
                            text = this.fragment.getString(R.string.charge_unsuccess);
                            Checks.checkNotNullValue(text, "getString(...)");
                        }
                        mainViewModel.sendTextMessageCharge(text, MessageSubType.ChargePayment.getValue());
                    }
                }
            }
        }
        return UnitValue.INSTANCE;
    }
}
