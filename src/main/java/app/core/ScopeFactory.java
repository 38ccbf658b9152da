package app.core;

import kotlin.coroutines.CoroutineContext;

/**
 * kotlinx.coroutines' CoroutineScope(context) (see StateFlowFactory).
 */
public final class ScopeFactory {

    public static <T> T create(CoroutineContext context) {
        return StateFlowFactory.create(context);
    }

    public static <T> T createScope(CoroutineContext context) {
        return StateFlowFactory.create(context);
    }
}
