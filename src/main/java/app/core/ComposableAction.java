package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

/**
 * A composable lambda (key, tracked, block) that setContent and slot parameters take: it hands on to
 * the runtime's ComposableLambdaImpl, which tracks and restarts the block. Raw, as the runtime's
 * lambda is to Java, so it goes where a Function2 of Unit or of Object is taken (ComposeView.setContent,
 * SafeComposeView.setContent).
 */
@SuppressWarnings("rawtypes")
public class ComposableAction implements SuspendFunction2 {
    private final ComposableLambdaImpl lambda;

    public ComposableAction(int key, boolean tracked, Object block) {
        this.lambda = new ComposableLambdaImpl(key, tracked, block);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return lambda.invoke((Composer) composer, (Integer) changed);
    }
}
