/*
 * Both methods pass the context straight to StateFlowFactory.create, so for a given context they
 * build the same kind of scope.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

/**
 * kotlinx.coroutines' CoroutineScope(context) (see StateFlowFactory).
 */
public final class ScopeFactory {

    public static CoroutineScope2 create(CoroutineContext context) {
        return StateFlowFactory.create(context);
    }

    public static CoroutineScope2 createScope(CoroutineContext context) {
        return StateFlowFactory.create(context);
    }
}
