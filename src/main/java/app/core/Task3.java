package app.core;

import android.os.SystemClock;

import io.noties.markwon.image.AsyncDrawable;

/**
 * R8's merged runnable: kind selects the job. Kind 18 is the LaTeX loader's work for one formula (ExecutorScheduler
 * submits it). The LaTeX renderer is a stand-in (formulas stay plain text), so the load gives no picture: its
 * pending entry is dropped on the main thread, keyed by the drawable as the scheduler's cancel expects.
 */
public final class Task3 implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object target;

    public Task3(Object owner, int kind, Object target) {
        this.owner = owner;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ExecutorScheduler scheduler = (ExecutorScheduler) this.owner;
        AsyncDrawable drawable = (AsyncDrawable) this.target;
        scheduler.mainHandler.postAtTime(() -> scheduler.pendingFutures.remove(drawable), drawable, SystemClock.uptimeMillis());
    }
}
