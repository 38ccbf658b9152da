package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

/**
 * A composable lambda (key, tracked, block) that setContent and slot parameters take: it hands on to
 * the runtime's ComposableLambdaImpl, which tracks and restarts the block.
 */
public final class ComposableAction implements Function2<Composer, Integer, kotlin.Unit> {
    private final ComposableLambdaImpl lambda;

    public ComposableAction(int key, boolean tracked, Object block) {
        this.lambda = new ComposableLambdaImpl(key, tracked, block);
    }

    @Override
    public kotlin.Unit invoke(Composer composer, Integer changed) {
        lambda.invoke(composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
