/*
 * Runs an action for a MutationStore tied to the calling coroutine's job: it installs the store,
 * registers an apply observer, adds store.info to a shared ordered set, notifies listeners and
 * runs the action in a child scope. Teardown in finally releases the observer, clears
 * store.current only if it is still this job, cleans up and removes the info from the registry.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import unnamed.IndexedLambda

class SyncedStoreUpdater(
    private val store: MutationStore,
    private val action: (Any?, Any?, Any?) -> Any?,
    private val argument: RunnerArgument,
) {

    suspend fun invokeSuspend(scope: CoroutineScope) {
            val job = scope.coroutineContext.job
            MutationStore.install(store, job)
            val permit = RuntimeHelpers.registerApplyObserver(IndexedLambda(29, store))
            val info = store.info
            // Appends the store's info to the shared running set unless it is already there
            while (true) {
                val runningState = MutationStore.state
                val value = runningState.value as SetSnapshot
                // The set is a map from each key to its previous and next keys, plus the first and
                // last keys. With keys A and B, appending info sets B's next to info and info's
                // links to B and the end marker.
                var set = value as OrderedSetSnapshot
                val links = set.linkMap
                if (!links.containsKey(info)) {
                    val empty = set.isEmpty()
                    val end = ChainEnd.marker
                    if (empty) {
                        val updated = links.put(info, ChainLinks(end, end))
                        set = OrderedSetSnapshot(info, info, updated)
                    } else {
                        val last = set.lastKey
                        val lastLinks = links.get(last)!! as ChainLinks
                        val updated = links.put(last, ChainLinks(lastLinks.previous, info)).put(info, ChainLinks(last, end))
                        set = OrderedSetSnapshot(set.firstKey, info, updated)
                    }
                }
                // An info that is already present leaves set identical and exits without a write;
                // otherwise compareAndSet against the value read retries on any concurrent change.
                if (value !== set && !runningState.compareAndSet(value, set)) {
                    continue
                }
                break
            }

            try {
                // Listeners are copied under the lock and notified outside it.
                val listeners = synchronized(store.lock) {
                    store.snapshotListeners()
                }
                for (i in listeners.indices) {
                    (listeners[i] as StoreListener).notifyChanged()
                }
                RuntimeHelpers.runInChildScope(ActionDispatcher(action, argument, null))
            } finally {
                permit.release()
                synchronized(store.lock) {
                    if (store.current === job) {
                        store.current = null
                    }
                    store.cleanup()
                }
                RunningInfoRegistry.remove(store.info)
            }
        }
}
