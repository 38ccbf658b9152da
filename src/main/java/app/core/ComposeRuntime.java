package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposablesKt;

/** The Compose runtime's top-level helpers under the app's name. */
public final class ComposeRuntime {
    private ComposeRuntime() {
    }

    /** Reports a node emitted outside a UI applier (throws). */
    public static void invalidApplier() {
        ComposablesKt.invalidApplier();
    }

    /** currentCompositeKeyHash */
    public static int keyHash(Composer composer) {
        return composer.getCompoundKeyHash();
    }
}
