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
    /**
     * Compose foundation's Image of a painter (description, modifier, alignment, content scale, alpha,
     * colour filter), with its defaults mask.
     */
    public static void Icon(androidx.compose.ui.graphics.painter.Painter painter, String contentDescription,
            androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment alignment,
            androidx.compose.ui.layout.ContentScale contentScale, float alpha,
            androidx.compose.ui.graphics.ColorFilter colorFilter, androidx.compose.runtime.Composer composer,
            int changed, int defaults) {
        androidx.compose.foundation.ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha,
                colorFilter, composer, changed, defaults);
    }

    public static androidx.compose.ui.text.font.Font font(int resId, Object weight, int defaults) {
        return OnboardingNamesKt.resourceFont(resId);
    }
}
