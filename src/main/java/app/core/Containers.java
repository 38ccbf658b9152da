package app.core;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

/**
 * The player's full-screen container: a foundation Box over the given modifier. The player passes
 * only the modifier and the content; the other slots stay at their defaults.
 */
public final class Containers {
    private Containers() {
    }

    public static void box(Modifier modifier, Object slot1, Object slot2, boolean flag1, Object slot3, Object slot4, Object slot5,
            boolean flag2, Function3 content, Composer composer, int changed, int defaults) {
        BoxKt.Box(modifier, null, false, content, composer, 0, 6);
    }
}
