/*
 * Wraps the given state and the caller's coroutine context in a ResourceSource and runs block on
 * it, discarding the result.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class FlowForwarder(
    private val block: suspend (ResourceSource) -> Any?,
    private val state: MutableState<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val source = ResourceSource(state, scope.coroutineContext)
        block(source)
    }
}
