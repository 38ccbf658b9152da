package app.core;

import androidx.compose.foundation.MutatePriority;

/** Compose's MutatePriority under the name a draggable runs its drag with (user input). */
public final class InputSource {
    public static final MutatePriority UserInput = MutatePriority.UserInput;

    private InputSource() {
    }
}
