package repackaged;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.saveable.SaveableStateHolder;

import app.core.ItemProvider;
import kotlin.Unit;

/** Composable lambdas made in a composition, and a lazy layout's item under its saved state. */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static ComposableLambda rememberLambda(int key, Object block, Composer composer) {
        return app.core.ComposableLambdas.composableLambda(key, block, composer);
    }

    /** The item at index, composed under the saveable state kept for its key. */
    public static void skippableItem(ItemProvider provider, SaveableStateHolder stateHolder, int index, Object key,
            Composer composer, int changed) {
        stateHolder.SaveableStateProvider(key, (c, flags) -> {
            provider.bindItem(index, key, (Composer) c, 0);
            return Unit.INSTANCE;
        }, composer, 0);
    }
}
