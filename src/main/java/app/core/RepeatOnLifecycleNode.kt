package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The body of lifecycle-runtime's repeatOnLifecycle (runs block each time the lifecycle reaches
 * state, cancelling it when it falls below): it hands on to the real repeatOnLifecycle.
 */
class RepeatOnLifecycleNode(
    private val lifecycle: Lifecycle,
    private val state: Lifecycle.State,
    private val scope: CoroutineScope,
    private val block: suspend CoroutineScope.() -> Unit,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        lifecycle.repeatOnLifecycle(state, block)
    }
}
