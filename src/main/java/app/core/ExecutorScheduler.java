/*
 * Schedules async drawable work on the executor held by executorProvider, with at most one pending
 * Future per drawable. detachListener submits a Task3 for a drawable that has none yet.
 * attachListener cancels that Future with interruption and removes main-thread callbacks posted
 * with the drawable as their token.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import io.noties.markwon.image.AsyncDrawable;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class ExecutorScheduler extends MiscUtils {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final HashMap<AsyncDrawable, Future<?>> pendingFutures = new HashMap<>(3);

    public final Callback2 executorProvider;

    public ExecutorScheduler(Callback2 callback2) {
        this.executorProvider = callback2;
    }

    @Override
    public final void attachListener(AsyncDrawable task4) {
        Future future = this.pendingFutures.remove(task4);
        if (future != null) {
            future.cancel(true);
        }
        this.mainHandler.removeCallbacksAndMessages(task4);
    }

    @Override
    public final void detachListener(AsyncDrawable task4) {
        // A drawable that already has a pending Future is not submitted again.
        if (this.pendingFutures.get(task4) == null) {
            this.pendingFutures.put(task4, ((ExecutorService) this.executorProvider.executor).submit(new Task3(this, 18, task4)));
        }
    }
}
