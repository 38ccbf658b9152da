/*
 * Exposes a UI-state flow for a surprise-me fetch and starts fetches in the view model's coroutine
 * scope. The flow starts at ContactIdle. surpriseMe launches a SurpriseMeFetcher that is given
 * this view model and the requested type, and through the public fields it can reach both the
 * repository and the mutable flow.
 */
package com.ixnevia.zigap.ui.surprise;

import app.core.CoroutineBuilders;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.Flow;
import app.core.ContactIdle;
import app.core.UiState;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.core.StateFlowFactory;
import app.core.SurpriseMeFetcher;
import app.core.SurpriseMeRepository;
import app.core.ViewModel;

import androidx.annotation.Keep;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@Keep
@HiltViewModel
public final class SurpriseMeViewModel extends ViewModel {
    public final SurpriseMeRepository surpriseMeRepository;
    public final MutableStateFlow surpriseMeFlow;
    private final Flow<UiState<?>> _surpriseMeFlow;
    public static final int $stable = 8;
    
    @Inject
    public SurpriseMeViewModel(@org.jetbrains.annotations.NotNull
    SurpriseMeRepository surpriseMeRepository) {
        super();
        this.surpriseMeRepository = surpriseMeRepository;
        surpriseMeFlow = StateFlowFactory.mutableStateFlow(ContactIdle.INSTANCE);
        // _surpriseMeFlow is the same object as surpriseMeFlow, typed as a read-only Flow, so
        // get_surpriseMeFlow gives callers no setter. surpriseMeFlow itself stays public, so code
        // holding the view model can still write to it.
        _surpriseMeFlow = surpriseMeFlow;
    }
    
    @org.jetbrains.annotations.NotNull
    public final Flow<UiState<?>> get_surpriseMeFlow() {
        return _surpriseMeFlow;
    }
    
    @org.jetbrains.annotations.NotNull
    public final Job surpriseMe(@org.jetbrains.annotations.NotNull
    java.lang.String type) {
        // Each call launches its own coroutine, which is cancelled with viewModelScope when the
        // view model is cleared. Overlapping calls with different types run side by side, and
        // neither cancels the other.
        return CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, null, new SurpriseMeFetcher(this, type, null), 3);
    }
}
