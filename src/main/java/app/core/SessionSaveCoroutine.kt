/*
 * Starts collecting append signals for the loader. The flow is built from the shared state's
 * append channel while the state mutex is held, then collected outside the lock with direction
 * APPEND.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

class SessionSaveCoroutine(private val loader: ListLoader) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val holder = loader.stateHolder
        // Build the append signal flow while holding the state lock
        val signals = holder.mutex.withLock {
            val state = holder.state
            val source = ChannelFlows.toFlow(state.appendChannel)
            StartFlow(AppendStartAction(state), source)
        }
        loader.collectSignals(signals, LoadDirection.APPEND)
    }
}
