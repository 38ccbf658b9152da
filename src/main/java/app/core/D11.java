package app.core;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

import com.caverock.androidsvg.PreserveAspectRatio;

/** R8's name of RowScope's weight modifier. */
public final class D11 {
    private D11() {
    }

    public static ModifierRef J(Modifier modifier, float weight) {
        return MessageFormatter.weightFraction(modifier, weight);
    }

    /** The name of androidsvg's PreserveAspectRatio.Scale as R8 numbers it (0 none, then meet, slice). */
    public static String C(int scale) {
        return scale == 0 ? "null" : PreserveAspectRatio.Scale.values()[scale - 1].name();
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
