/*
 * Waits for the given job, if there is one, then runs the sync task only when work is pending.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun runBackgroundSync(job: Job?, state: SyncState) {
     job?.awaitReady()
    if (state.pendingCount > 0) {
        withContext(Dispatchers.Default) { FlowCollectionTask(state).execute() }
    }
}
