package app.core;

import androidx.compose.runtime.ComposablesKt;

/**
 * The runtime's error for a node emitted into the wrong applier.
 */
public class ComposerError {
    protected ComposerError() {
    }

    public static void invalidApplier() {
        ComposablesKt.invalidApplier();
    }

    public static void fail() {
        ComposablesKt.invalidApplier();
    }

    public static void throwError() {
        ComposablesKt.invalidApplier();
    }

    public static void throwIllegalState() {
        ComposablesKt.invalidApplier();
    }
}
