package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** material3's indeterminate CircularProgressIndicator on the modifier, as MiscUtils' album list and the onboarding sheet call it. */
public final class ProgressIndicators {
    private ProgressIndicators() {
    }

    public static void spinner(float strokeWidth, int changed, int changed1, int defaults, long color, long trackColor,
                               Composer composer, Modifier modifier) {
        // Bit 0 of defaults takes the default modifier, bit 1 the default colour.
        MiscUtilsContent.spinner((defaults & 1) != 0 ? Modifier.Companion : modifier, (defaults & 2) != 0 ? 0L : color, composer, 0);
    }
}
