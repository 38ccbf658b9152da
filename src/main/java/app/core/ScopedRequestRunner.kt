/*
 * Runs one scoped session block through DefaultConfig. The block bundles the given session scope
 * with a continuation over the coroutine scope, flow and callback. It also holds a holder action
 * on the session store and a press handler for the same scope.
 */
package app.core

class ScopedRequestRunner(
    private val coroutineScope: CoroutineScope2,
    private val flow: MutableValue,
    private val callback: ChannelHolder,
    private val sessionStore: ValueHolder2,
) {
    suspend fun run(scope: SessionStore) {
        DefaultConfig.runScoped(
            ScopedSessionBlock(
                scope,
                TimedActionContinuation(
                    coroutineScope,
                    flow,
                    callback,
                    null
                ),
                HolderAction(sessionStore, 6),
                PressGestureHandler(scope),
                null
            )
        )
    }
}
