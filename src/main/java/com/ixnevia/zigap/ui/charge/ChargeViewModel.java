/*
 * Holds the state of the charge screens in six value flows and starts repository work in
 * coroutines. Each flow is created with ContactIdle.INSTANCE as its starting value. Each flow is
 * stored twice, once as a public mutable field and once behind a getter typed as ValueFlow, and
 * both references point at the same object. Each request method checks its arguments, then
 * launches a coroutine in viewModelScope with a lambda object that receives this ViewModel and
 * those arguments. That work is cancelled when the ViewModel is cleared.
 */
package com.ixnevia.zigap.ui.charge;

import app.core.AppUtils;
import app.core.BankRedirectLoader;
import app.core.ChargeOperatorsCollector;
import app.core.ChargeOrderLambda;
import app.core.ChargeRepository;
import app.core.ContactIdle;
import app.core.CoroutineHandle;
import app.core.CreateOrderLambda;
import app.core.MutableValueFlow;
import app.core.NullChecks;
import app.core.StateFlowFactory;
import app.core.ValueFlow;
import app.core.ValueFlowImpl;
import app.core.VerifyOrderLambda;

import androidx.annotation.Keep;
import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelKt;
import com.ixnevia.zigap.model.charge.ChargeVerifyOrder;

import dagger.hilt.android.lifecycle.HiltViewModel;

@Keep
@HiltViewModel
public final class ChargeViewModel extends ViewModel {
    public static final int $stable = 8;

    /**
     * Supplied through the constructor, which ChargeViewModel_Factory calls with the repository
     * from its provider.
     */
    public final ChargeRepository chargeRepository;

    public final MutableValueFlow chargeCreateOrderFlow;
    private final ValueFlow _chargeCreateOrderFlow;

    public final MutableValueFlow chargeOrderFlow;
    private final ValueFlow _chargeOrderFlow;

    public final MutableValueFlow redirectToBankFlow;
    private final ValueFlow _redirectToBankFlow;

    public final MutableValueFlow redirectToBankCatchFlow;
    private final ValueFlow _redirectToBankCatchFlow;

    public final MutableValueFlow getOperatorsFlow;
    private final ValueFlow _getOperatorsFlow;

    public final MutableValueFlow verifyStateflow;
    private final ValueFlow _verifyStateflow;

    public ChargeViewModel(ChargeRepository chargeRepository) {
        NullChecks.checkNotNullParameter(chargeRepository, "chargeRepository");
        this.chargeRepository = chargeRepository;
        ContactIdle idle = ContactIdle.INSTANCE;
        // One shared idle instance seeds every flow, so all six start in the same state.
        MutableValueFlow create = StateFlowFactory.create(idle);
        this.chargeCreateOrderFlow = create;
        // The getter's field refers to the same flow, so writes through the public field are what
        // users of the getter observe.
        this._chargeCreateOrderFlow = create;
        this.chargeOrderFlow = StateFlowFactory.create(idle);
        this._chargeOrderFlow = this.chargeOrderFlow;
        this.redirectToBankFlow = StateFlowFactory.create(idle);
        this._redirectToBankFlow = this.redirectToBankFlow;
        this.redirectToBankCatchFlow = StateFlowFactory.create(idle);
        this._redirectToBankCatchFlow = this.redirectToBankCatchFlow;
        this.getOperatorsFlow = StateFlowFactory.create(idle);
        this._getOperatorsFlow = this.getOperatorsFlow;
        this.verifyStateflow = StateFlowFactory.create(idle);
        this._verifyStateflow = this.verifyStateflow;
    }

    public final ValueFlow get_chargeCreateOrderFlow() {
        return this._chargeCreateOrderFlow;
    }

    public final ValueFlow get_chargeOrderFlow() {
        return this._chargeOrderFlow;
    }

    public final ValueFlow get_getOperatorsFlow() {
        return this._getOperatorsFlow;
    }

    public final ValueFlow get_redirectToBankCatchFlow() {
        return this._redirectToBankCatchFlow;
    }

    public final ValueFlow get_redirectToBankFlow() {
        return this._redirectToBankFlow;
    }

    public final ValueFlow get_verifyStateflow() {
        return this._verifyStateflow;
    }

    /**
     * Only the create-order flow has a reset here; the other flows keep their last value until
     * something else writes them. The cast assumes StateFlowFactory.create returned a
     * ValueFlowImpl.
     */
    public final void consumeChargeCreateOrderState() {
        ((ValueFlowImpl) this.chargeCreateOrderFlow).setValue(ContactIdle.INSTANCE);
    }

    /**
     * link and body are checked before the launch, so a null fails on the caller's thread instead
     * of inside the coroutine.
     */
    public final CoroutineHandle verifyOrder(String link, ChargeVerifyOrder body) {
        NullChecks.checkNotNullParameter(link, "link");
        NullChecks.checkNotNullParameter(body, "body");
        return AppUtils.startCoroutine(ViewModelKt.getViewModelScope(this), null, null, new VerifyOrderLambda(this, link, body, null), 3);
    }

    public final CoroutineHandle chargeCreateOrder(String url) {
        NullChecks.checkNotNullParameter(url, "url");
        return AppUtils.startCoroutine(ViewModelKt.getViewModelScope(this), null, null, new CreateOrderLambda(this, url, null), 3);
    }

    public final CoroutineHandle chargeOrder(String url) {
        NullChecks.checkNotNullParameter(url, "url");
        return AppUtils.startCoroutine(ViewModelKt.getViewModelScope(this), null, null, new ChargeOrderLambda(this, url, null), 3);
    }

    public final CoroutineHandle redirectToBank(String url) {
        NullChecks.checkNotNullParameter(url, "url");
        return AppUtils.startCoroutine(ViewModelKt.getViewModelScope(this), null, null, new BankRedirectLoader(this, url, null), 3);
    }

    /**
     * Takes no input; the lambda receives only this ViewModel.
     */
    public final CoroutineHandle getOperatorsList() {
        return AppUtils.startCoroutine(ViewModelKt.getViewModelScope(this), null, null, new ChargeOperatorsCollector(this, null), 3);
    }
}
