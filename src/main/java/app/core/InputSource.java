package app.core;

import androidx.compose.foundation.MutatePriority;

/** Compose's MutatePriority under the names a draggable runs its drag (user input) and its fling (default) with. */
public final class InputSource {
    public static final MutatePriority UserInput = MutatePriority.UserInput;
    public static final MutatePriority Default = MutatePriority.Default;

    private InputSource() {
    }
}
