package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** material3's indeterminate CircularProgressIndicator on the modifier, as MiscUtils' album list calls it. */
public final class ProgressIndicators {
    private ProgressIndicators() {
    }

    public static void spinner(float strokeWidth, int changed, int changed1, int defaults, long color, long trackColor,
                               Composer composer, Modifier modifier) {
        MiscUtilsContent.spinner(modifier, composer, 0);
    }
}
