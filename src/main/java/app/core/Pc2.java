/*
 * Passes every argument unchanged to AppUtils.startCoroutine and returns its Job; the mask is
 * handed on without being read here.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** kotlinx.coroutines' launch under R8's name (see CoroutineBuilders). */
public final class Pc2 {
    private Pc2() {
    }

    public static Job N(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Object block, int mask) {
        return AppUtils.startCoroutine(scope, context, start, block, mask);
    }
}
