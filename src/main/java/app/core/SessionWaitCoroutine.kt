/*
 * Never returns normally, since the result type is Nothing: it starts the owner's wrapper, stores
 * a callback, and registers a cancellation action.
 */
package app.core

import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.MultiActionLambda

suspend fun ComposeViewScope.sessionWait(farrg: ComposeEvent) =
    suspendCancellableCoroutine<Nothing> { continuation ->
        val lifecycleOwner = owner
        val wrapper = lifecycleOwner.wrapper
        wrapper.begin()
        val callback = OwnerCallback(lifecycleOwner, wrapper)
        lifecycleOwner.callbackRef.set(callback)
        continuation.invokeOnCancellation(MultiActionLambda(farrg, 4, this))
    }
