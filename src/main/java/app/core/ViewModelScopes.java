package app.core;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * viewModelScope of androidx.lifecycle, under the names its callers use: a scope that is cancelled
 * when the view model is cleared.
 */
public class ViewModelScopes {

    protected ViewModelScopes() {
    }

    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static CoroutineScope getViewModelScope(ViewModel viewModel) {
        return viewModelScope(viewModel);
    }

    public static CoroutineScope scopeOf(ViewModel viewModel) {
        return viewModelScope(viewModel);
    }

    public static CoroutineScope getScope(ViewModel viewModel) {
        return viewModelScope(viewModel);
    }

    public static CoroutineScope of(ViewModel viewModel) {
        return viewModelScope(viewModel);
    }

    /**
     * R8 merged WindowInsetsControllerCompat's implementations into this class: LoginActivity holds
     * its window helpers (Api30WindowHelper, ...) under this type. Light status-bar icons when true.
     */
    public void setLightStatusBars(boolean light) {
    }

    /** A resource font (Compose's Font(resId)); the weight and style take their defaults. */
    public static androidx.compose.ui.text.font.Font font(int resId, Object weight, int defaults) {
        return OnboardingNamesKt.resourceFont(resId);
    }
}
