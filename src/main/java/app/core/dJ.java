/*
 * Static forwarders to androidx: k gets the coroutine scope tied to a view model, which is
 * cancelled when the model is cleared, and b draws a painter with foundation's Image.
 */
package app.core;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;

/** androidx.lifecycle's viewModelScope and foundation's Image under R8's names. */
public final class dJ {
    private dJ() {
    }

    /**
     * Repeated calls for one view model give back the same scope.
     */
    public static CoroutineScope k(androidx.lifecycle.ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /**
     * changed and defaults are Compose's flag words, passed through unchanged; defaults marks the
     * parameters that take Image's own defaults.
     */
    public static void b(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
                         ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer,
                         int changed, int defaults) {
        ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer,
                changed, defaults);
    }
}
