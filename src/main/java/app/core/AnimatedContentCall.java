/*
 * Calls Compose's AnimatedContent from Java with an int target state, passing the composer and the
 * changed and defaults bitmasks through unchanged.
 */
package app.core;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/** Compose's AnimatedContent over an int state, called from Java (Kotlin here runs without the Compose compiler). */
public final class AnimatedContentCall {
    private AnimatedContentCall() {
    }

    public static void animatedContent(int targetState, Modifier modifier, Function1 transitionSpec, Alignment contentAlignment,
            String label, Function1 contentKey, Function4 content, Composer composer, int changed, int defaults) {
        // AnimatedContent is generic over its state, so the int is boxed, and all other arguments
        // go through untouched.
        AnimatedContentKt.AnimatedContent(Integer.valueOf(targetState), modifier, transitionSpec, contentAlignment, label,
                contentKey, content, composer, changed, defaults);
    }
}
