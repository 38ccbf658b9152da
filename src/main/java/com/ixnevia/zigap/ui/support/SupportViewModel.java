/*
 * Holds the state for sending a support message and starts the send in the view model's coroutine
 * scope. The state starts at ContactIdle and is read through getSendSupportMessageState.
 * sendSupportMessage launches a SupportMessageCoroutine that is handed this view model, which
 * gives it access to the repository and the state.
 */
package com.ixnevia.zigap.ui.support;

import app.core.ContactIdle;
import app.core.CoroutineBuilders;
import app.core.Job;
import app.core.LazyFactory;
import app.core.LazyMode;
import app.core.MutableState;
import app.core.PaymentRepository;
import app.core.SupportMessageCoroutine;
import app.core.ViewModel;

import androidx.annotation.Keep;

import androidx.lifecycle.ViewModelKt;
import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@Keep
@HiltViewModel
public final class SupportViewModel extends ViewModel {
    private final PaymentRepository paymentRepository;
    private final MutableState sendSupportMessageState;
    public static final int $stable = 8;
    
    @Inject
    public SupportViewModel(@org.jetbrains.annotations.NotNull
    PaymentRepository paymentRepository) {
        super();
        this.paymentRepository = paymentRepository;
        // Starts in ContactIdle. The policy passed here decides when a newly written value counts
        // as a change.
        sendSupportMessageState = LazyFactory.mutableStateOf(ContactIdle.INSTANCE, LazyMode.structuralEqualityPolicy);
    }
    
    @org.jetbrains.annotations.NotNull
    public final MutableState getSendSupportMessageState() {
        return sendSupportMessageState;
    }
    
    @org.jetbrains.annotations.NotNull
    public final Job sendSupportMessage(@org.jetbrains.annotations.NotNull
    java.lang.String link) {
        // Each call launches a separate coroutine, and earlier calls are neither cancelled nor
        // merged. The coroutine is tied to viewModelScope, so it is cancelled when the view model
        // is cleared. The returned Job lets a caller cancel it or wait for it.
        return CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, null, new SupportMessageCoroutine(this, null), 3);
    }
}
