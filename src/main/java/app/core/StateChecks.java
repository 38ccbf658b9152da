package app.core;

/**
 * media3's Assertions.checkState under the name the app's code uses.
 */
public final class StateChecks {
    private StateChecks() {
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
