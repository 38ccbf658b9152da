/*
 * Gives Java callers Compose's rememberComposableLambda with fixed settings.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** rememberComposableLambda: a remembered, tracked composable lambda under the key. */
public final class LambdaHolders {
    private LambdaHolders() {
    }

    public static ComposableLambda rememberLambda(int key, Object block, Composer composer) {
        // The tracked flag is always true here, and the fixed 54 is sent as the changed flags, not
        // any caller's.
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
