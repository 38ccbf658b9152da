/*
 * Declares a FlowName that yields another FlowName from a coroutine context, a buffer capacity and
 * an overflow policy.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;

public interface ChainedInterceptor extends FlowName {
    FlowName wrap(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);
}
