/*
 * Runs block on a ScopeCollector inside a new coroutine scope and returns once its child
 * coroutines finish.
 */
package app.core

import kotlinx.coroutines.coroutineScope

suspend fun StateHolder3.ScopedFlowCollect(
    block: suspend ScopeCollector.() -> Unit
) {
    coroutineScope {
        ScopeCollector(this, this@ScopedFlowCollect).block()
    }
}
