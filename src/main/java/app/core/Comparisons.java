package app.core;

import androidx.media3.common.util.Assertions;

/** media3's Assertions under the app's name. */
public final class Comparisons {
    private Comparisons() {
    }

    public static void checkState(boolean expression) {
        Assertions.checkState(expression);
    }
}
