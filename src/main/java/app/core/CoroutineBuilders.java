/*
 * Gives Java callers a launch entry point that forwards every argument to AppUtils.startCoroutine
 * and returns its AppJob.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * kotlinx.coroutines' launch (see AppUtils.startCoroutine).
 */
public final class CoroutineBuilders {

    /**
     * mask is passed on unchanged; its meaning rests with AppUtils.startCoroutine.
     */
    public static AppJob launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Object block, int mask) {
        return AppUtils.startCoroutine(scope, context, start, block, mask);
    }
}
