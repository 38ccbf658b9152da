// Stand-in for WorkManager's constraint-tracking worker as RunnableTask 12 reads it (before 2.9 the worker
// kept these fields; the served 2.10 worker is a CoroutineWorker without them): the lock, whether the
// constraints went unmet while the delegate ran, and the future of the worker's result.
package app.core;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;

public final class ConstraintTrackingState {
    public final Object lock = new Object();
    public volatile boolean areConstraintsUnmet;
    public final SettableFuture<ListenableWorker.Result> future = SettableFuture.create();
}
