/*
 * Places an empty Spacer sized only by the caller's modifier; zero changed flags leave Compose to
 * compare the modifier itself.
 */
package app.core;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * R8's name for Compose's Spacer.
 */
public final class c7 {
    private c7() {
    }

    public static void b(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
