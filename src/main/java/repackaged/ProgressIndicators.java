/*
 * Delegates the spinner to app.core.ProgressIndicators.spinner, passing all eight arguments in the
 * same order, including both changed flag words and the default mask.
 */
package repackaged;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** The circular progress indicator (the app's spinner). */
public final class ProgressIndicators {
    private ProgressIndicators() {
    }

    public static void circular(float strokeWidth, int changed, int changed1, int defaults, long color, long trackColor,
            Composer composer, Modifier modifier) {
        app.core.ProgressIndicators.spinner(strokeWidth, changed, changed1, defaults, color, trackColor, composer, modifier);
    }
}
