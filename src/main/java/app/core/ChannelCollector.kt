package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

// Runs onCollect for each value of source, with a sender bound to this scope as receiver.
suspend fun <T> ScopeCollector.collectChannel(
    source: Flow<T>,
    onCollect: suspend ScopeSender.(value: T) -> Unit
) {
    val sender = ScopeSender(this)
    // collectLatest cancels a running onCollect when a newer value arrives.
    source.collectLatest { value ->
        sender.onCollect(value)
    }
}
