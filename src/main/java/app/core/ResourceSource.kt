package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Compose's produceState scope (the runtime keeps its ProduceStateScopeImpl private): the produced
 * state together with the producer's coroutine context.
 */
class ResourceSource(
    state: MutableState<*>,
    override val coroutineContext: CoroutineContext,
) : ProduceStateScope<Any?>, MutableState<Any?> by @Suppress("UNCHECKED_CAST") (state as MutableState<Any?>) {
    override suspend fun awaitDispose(onDispose: () -> Unit): Nothing {
        try {
            suspendCancellableCoroutine<Nothing> { }
        } finally {
            onDispose()
        }
    }
}
