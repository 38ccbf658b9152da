package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * A text input session's scope as `DispatchLambda` case 1 reads it: the parent scope that is cancelled
 * when the session's input is disposed. MultiActionLambda 4 reaches the same scope through owner.
 */
class ComposeViewScope(val parentScope: CoroutineScope) {
    @JvmField val owner = Owner(Scope(parentScope))

    /** The session's owner and the scope its coroutines run in. */
    class Owner(@JvmField val scope: Scope)

    /** A coroutine scope that is cancelled as a whole. */
    class Scope(private val coroutineScope: CoroutineScope) {
        fun cancel() = coroutineScope.cancel()
    }
}
