/*
 * Provides one composition-local value to a content lambda by delegating to ComposeLocals.provide,
 * with the composer and changed flags unchanged.
 */
package repackaged;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidedValue;

import kotlin.jvm.functions.Function2;

/** CompositionLocalProvider of one value. */
public final class ValueProviders {
    private ValueProviders() {
    }

    public static void provide(ProvidedValue value, Function2 content, Composer composer, int changed) {
        ComposeLocals.provide(value, content, composer, changed);
    }
}
