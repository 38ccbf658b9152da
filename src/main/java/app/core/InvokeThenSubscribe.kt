package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * Invokes [block] with [value], then finishes [scope].
 */
suspend fun <T> invokeThenSubscribe(block: suspend (T) -> Unit, value: T, scope: CoroutineScope) {
    block(value)
    // Runs only when block returns normally. If block throws, the scope is not finished.
    finishScope(scope, AccountManagerWrapper())
}
