package app.core;

import androidx.compose.runtime.Composer;

/** The composer's empty-slot marker (Composer.Empty). */
public final class Slots {
    public static final Object EMPTY = Composer.Companion.getEmpty();

    private Slots() {
    }
}
