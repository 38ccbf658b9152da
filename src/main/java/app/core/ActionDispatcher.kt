/*
 * Runs the given suspending action on one item, inside the caller's coroutine scope.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

suspend fun <T> CoroutineScope.dispatchAction(item: T, action: suspend CoroutineScope.(T) -> Unit) {
    action(item)
}
