/*
 * Suspends until androidOwner's ready completes, then returns.
 */
package app.core

class ReadyWaiter(
    private val owner: ReadyOwner
) {
    suspend fun await() {
        owner.androidOwner.ready.await()
    }
}
