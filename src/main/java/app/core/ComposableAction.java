package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * A composable lambda (key, tracked, block) that setContent and slot parameters take: it hands on to
 * the runtime's ComposableLambdaImpl, which tracks and restarts the block. Raw, as the runtime's
 * lambda is to Java, so it goes where a Function2 of Unit or of Object is taken (ComposeView.setContent,
 * SafeComposeView.setContent), and as a Function4 where a lazy list takes its item content (the scope, the
 * index, the composer, the flags).
 */
@SuppressWarnings("rawtypes")
public class ComposableAction implements SuspendFunction2, Function4 {
    private final ComposableLambdaImpl lambda;

    public ComposableAction(int key, boolean tracked, Object block) {
        this.lambda = new ComposableLambdaImpl(key, tracked, block);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return lambda.invoke((Composer) composer, (Integer) changed);
    }

    /** The lambda called with one argument (what its restart calls again). */
    public Object render(Object p1, Composer composer, int changed) {
        return lambda.invoke(p1, composer, changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object composer, Object changed) {
        return lambda.invoke(p1, p2, (Composer) composer, (Integer) changed);
    }
}
