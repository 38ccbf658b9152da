/*
 * Runs the block with this scope as its receiver, in place.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.ScopedSuspendLambda(block: suspend CoroutineScope.() -> Unit) {
    block()
}
