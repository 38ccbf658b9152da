package app.core;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Compose runtime helpers under the name the composables call them by.
 */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    /** Shifts the "same" bits of a restarted group's flags, as the runtime does. */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
