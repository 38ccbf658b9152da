/*
 * Gives Java callers rememberSaveable with a raw Saver and init function, cast to Object types.
 */
package repackaged;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;

import kotlin.jvm.functions.Function0;

/** rememberSaveable(inputs, saver, init). */
public final class SaveableApi {
    private SaveableApi() {
    }

    @SuppressWarnings("unchecked")
    public static Object rememberSaved(Object[] inputs, Saver saver, Function0 init, Composer composer, int changed, int defaults) {
        // The key argument is null, so rememberSaveable derives the saved entry's key from the
        // composition position, and a change in inputs discards the remembered value.
        return RememberSaveableKt.<Object>rememberSaveable(inputs, (Saver<Object, ?>) saver, null, (Function0<Object>) init, composer,
                changed, defaults);
    }
}
