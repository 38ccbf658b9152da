/*
 * Feeds channel items one at a time to a suspend handler until a shared counter of remaining items
 * reaches zero. MultiHolder's four slots supply the scope, the handler, the channel and the
 * counter.
 */
package app.core

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.ensureActive

@Suppress("UNCHECKED_CAST")
internal suspend fun MultiHolder.RetryLoopSuspendLambda() {
    // The counter must start above zero, or check throws before anything is received.
    check((quaternary as AtomicInteger).get() > 0)
    while (true) {
        (primary as CoroutineScope).coroutineContext.ensureActive()
        val item = (tertiary as ReceiveChannel<Any?>).receive()
        (secondary as suspend (Any?) -> Any?)(item)
        // For example, a counter of 3 lets exactly three items through. Cancellation of the scope
        // is checked before each receive.
        if ((quaternary as AtomicInteger).decrementAndGet() == 0) break
    }
}

/** The suspend lambda that MultiHolder's collectChannel launches (holder, completion): the loop above on the holder. */
internal class RetryLoopSuspendLambda(private val holder: MultiHolder, completion: Continuation<*>?) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) = holder.RetryLoopSuspendLambda()
}
