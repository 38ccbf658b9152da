package app.core

import kotlinx.coroutines.Deferred

/**
 * Owns a view owner that completes its ready signal once it is attached and laid out.
 */
interface ReadyOwner {
    val androidOwner: Owner

    interface Owner {
        val ready: Deferred<*>
    }
}
