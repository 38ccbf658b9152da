/*
 * Lets Java callers that hold a Composer provide one CompositionLocal value to their content and
 * look up a string resource id.
 */
package repackaged;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.functions.Function2;

/** CompositionLocalProvider of one value, and stringResource(id). */
public final class ComposeLocals {
    private ComposeLocals() {
    }

    public static void provide(ProvidedValue value, Function2 content, Composer composer, int changed) {
        // The caller's changed flags go on unchanged.
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }

    public static String stringResourceOf(Composer composer, int id) {
        // The id comes after the composer here but goes first to stringResource, with zero as its
        // changed flags.
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
