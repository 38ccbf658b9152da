package app.core;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/** R8's name of RowScope's weight modifier. */
public final class D11 {
    private D11() {
    }

    public static ModifierRef J(Modifier modifier, float weight) {
        return MessageFormatter.weightFraction(modifier, weight);
    }

    /** A string builder that starts with two strings. */
    public static StringBuilder r(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    /** Appends a packed colour as Compose writes it, then the text that follows it. */
    public static void v(long color, String next, StringBuilder builder) {
        builder.append(mE.i(color)).append(next);
    }
}
