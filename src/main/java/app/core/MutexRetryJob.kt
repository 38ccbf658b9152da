/*
 * Runs block inside a snapshot that records every state it reads, emits the result, then re-runs
 * it whenever an applied snapshot change touches one of those states. Apply notifications go into
 * an unbounded channel so the observer's trySend never suspends, and each pass drains all pending
 * batches before deciding whether to recompute. Results equal to the last emitted one are dropped.
 */
package app.core

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

suspend fun <R> FlowCollector<R>.mutexRetryJob(block: () -> R) {
        val readSet = MutableScatterSet<Any>()
        val readObserver: (Any) -> Unit = { readSet.add(it) }
        val appliedChanges = Channel<Set<Any>>(Channel.UNLIMITED)
        val observerHandle = Snapshot.registerApplyObserver { changed, _ ->
            appliedChanges.trySend(changed)
        }
        try {
            var last = Snapshot.takeSnapshot(readObserver).run {
                try {
                    enter(block)
                } finally {
                    dispose()
                }
            }
            emit(last)

            while (true) {
                // Re-run the block only when an applied change touches a state it read
                var found = false
                var changed = appliedChanges.receive()
                while (true) {
                    // Once found is true, the later batches are still drained but no longer
                    // searched.
                    found = found || readSet.any { it in changed }
                    changed = appliedChanges.tryReceive().getOrNull() ?: break
                }

                if (found) {
                    // Cleared first so only reads from the newest run trigger later recomputes.
                    readSet.clear()
                    val current = Snapshot.takeSnapshot(readObserver).run {
                        try {
                            enter(block)
                        } finally {
                            dispose()
                        }
                    }
                    if (current != last) {
                        last = current
                        emit(current)
                    }
                }
            }
        } finally {
            // Unregisters the apply observer when collection is cancelled or emit throws.
            observerHandle.dispose()
        }
}
