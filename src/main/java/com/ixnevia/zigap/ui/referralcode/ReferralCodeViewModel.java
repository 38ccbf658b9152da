/*
 * Holds the referral screen's two result streams, link and list. Each one is a MutableStateFlow
 * that starts at ContactIdle.INSTANCE, and each also has a read-only StateFlow reference to the
 * same object. getLink and getList each launch a coroutine in viewModelScope that is handed this
 * view model, and each call launches a new one. resetReferralCode puts only the link stream back
 * to idle and leaves the list stream as it is.
 */
package com.ixnevia.zigap.ui.referralcode;

import app.core.ContactIdle;
import app.core.CoroutineLauncher;
import app.core.GetLinkCoroutine;
import app.core.GetListCoroutine;
import app.core.Intrinsics;
import app.core.Job;
import app.core.MutableStateFlow;
import app.core.ReferralCodeRepository;
import app.core.StateFlow;
import app.core.StateFlowFactory;
import app.core.StateFlowHolder;
import app.core.ViewModel;

import androidx.annotation.Keep;

import androidx.lifecycle.ViewModelKt;
import dagger.hilt.android.lifecycle.HiltViewModel;

@Keep
@HiltViewModel
public final class ReferralCodeViewModel extends ViewModel {
    public static final int $stable = 8;
    public final ReferralCodeRepository referralCodeRepository;

    public final MutableStateFlow getLinkFlow;

    /**
     * Refers to the same object as getLinkFlow, typed as StateFlow so that get_getLinkFlow hands
     * out a read-only view.
     */
    private final StateFlow _getLinkFlow;

    public final MutableStateFlow getListFlow;

    private final StateFlow _getListFlow;

    public ReferralCodeViewModel(ReferralCodeRepository referralCodeRepository2) {
        Intrinsics.checkNotNullParameter(referralCodeRepository2, "referralCodeRepository");
        this.referralCodeRepository = referralCodeRepository2;
        ContactIdle idle = ContactIdle.INSTANCE;
        // Both streams start at the same ContactIdle.INSTANCE, so a collector sees the idle value
        // before any request has run.
        this.getLinkFlow = StateFlowFactory.mutableStateFlow(idle);
        this._getLinkFlow = this.getLinkFlow;
        this.getListFlow = StateFlowFactory.mutableStateFlow(idle);
        this._getListFlow = this.getListFlow;
    }

    public final Job getLink() {
        // The coroutine runs in viewModelScope, so it is cancelled when this view model is
        // cleared. The returned Job lets a caller wait for or cancel the request.
        return CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new GetLinkCoroutine(this, null), 3);
    }

    public final Job getList() {
        return CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new GetListCoroutine(this, null), 3);
    }

    public final StateFlow get_getLinkFlow() {
        return this._getLinkFlow;
    }

    public final StateFlow get_getListFlow() {
        return this._getListFlow;
    }

    /**
     * The cast requires the object created by StateFlowFactory.mutableStateFlow to be a
     * StateFlowHolder; otherwise this line throws ClassCastException.
     */
    public final void resetReferralCode() {
        ((StateFlowHolder) this.getLinkFlow).setValue(ContactIdle.INSTANCE);
    }
}
