/*
 * Runs the block on the main dispatcher in immediate mode, with a RepeatOnLifecycleNode built from
 * the lifecycle, target state, caller's scope and block added to the context; invocation suspends
 * until withContext returns.
 */
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.State as LifecycleState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CombinedFlowCoroutine(
    private val source: Lifecycle,
    private val state: LifecycleState,
    private val block: suspend CoroutineScope.() -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        withContext(
            Dispatchers.Main.immediate,
            RepeatOnLifecycleNode(
                source,
                state,
                scope,
                block,
                null
            )
        )
    }
}
