package app.core;

import android.view.View;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;

/**
 * The effect that keeps a view's insets read while it is in the composition
 * (FeatureDispatcher.rememberViewState): it counts itself a reader and stops being one on dispose.
 */
public final class ViewStateObserver implements Function1<DisposableEffectScope, DisposableEffectResult> {
    public final ViewState state;
    public final int kind;
    public final View view;

    public ViewStateObserver(ViewState state, int kind, View view) {
        this.state = state;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public DisposableEffectResult invoke(DisposableEffectScope scope) {
        state.incrementAccessors();
        return state::decrementAccessors;
    }
}
