package app.core;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

/**
 * A composable holder that ComposableInvoker's default kind restarts: it draws again with the keys
 * and the block it was given; ComposableRenderer kind 18 restarts its Content. Nothing in the build
 * makes one.
 */
public interface ComposeHolderC {
    void bindArgs(Object[] keys, Function1 block, Composer composer, int changed);

    void Content(Composer composer, int changed);
}
