package app.core

/**
 * A completion handler picked by kind. Kind 14 (LambdaDispatcher kind 20 sets it on a recomposer's
 * runner job): once the runner has ended, the store keeps the cause it closed with, the runner's own
 * failure added to it, and is shut down.
 */
class CallbackDispatcher(private val target: Any, private val kind: Int, private val cause: Any?) : (Throwable?) -> Unit {
    override fun invoke(runnerFailure: Throwable?) {
        val store = target as MutationStore
        synchronized(store.lock) {
            val closeCause = cause as Throwable?
            if (closeCause != null && runnerFailure != null && runnerFailure !== closeCause) closeCause.addSuppressed(runnerFailure)
            store.closeCause = closeCause ?: runnerFailure
            store.stateFlow.update(StoreState.ShutDown)
        }
    }
}
