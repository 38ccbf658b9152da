/*
 * Base subscriber that buffers items from upstream in a queue and emits them to a downstream on a
 * Scheduler worker. Upstream signals (onNext, onError, onComplete) and downstream ones (request,
 * cancel) each record their effect and then call drain, which uses the inherited work counter so
 * that run is scheduled only when the counter rises from zero. run picks one of three loops that
 * subclasses supply, and those loops use checkTerminated to decide when to stop.
 */
package app.core;

import java.util.concurrent.atomic.AtomicLong;

public abstract class BaseQueueSubscriber extends WipCounter implements Subscriber, Runnable {
    public volatile boolean cancelled;
    public final boolean delayError;
    public volatile boolean done;
    public Throwable error;
    public final int limit;
    public boolean outputFused;
    public final int prefetch;
    public long produced;
    public SimpleQueue queue;
    public final AtomicLong requested;
    public int sourceMode;
    public final Scheduler worker;
    public Subscription2 upstream;

    public BaseQueueSubscriber(Scheduler scheduler, boolean z, int i) {
        this.worker = scheduler;
        this.delayError = z;
        this.prefetch = i;
        this.requested = new AtomicLong();
        // limit is three quarters of prefetch, rounded up: prefetch 128 gives 128 - 32 = 96, and
        // prefetch 10 gives 10 - 2 = 8.
        this.limit = i - (i >> 2);
    }

    @Override
    public final void onComplete() {
        if (!this.done) {
            this.done = true;
            drain();
        }
    }

    /**
     * z says whether the source is done and z2 whether nothing is left to emit. Without delayError
     * a stored error is sent at once and the queue is cleared even if items remain. With
     * delayError, the error or the completion waits until z2 is true. A true result tells the
     * calling loop to stop. Cancellation only clears the queue and sends nothing, since cancel
     * already disposed the worker.
     */
    public final boolean checkTerminated(boolean z, boolean z2, Subscriber subscriber) {
        if (this.cancelled) {
            clear();
            return true;
        } else if (z) {
            if (!this.delayError) {
                Throwable th = this.error;
                if (th != null) {
                    clear();
                    subscriber.onError(th);
                    this.worker.dispose();
                    return true;
                } else if (z2) {
                    subscriber.onComplete();
                    this.worker.dispose();
                    return true;
                }
            } else if (z2) {
                Throwable th2 = this.error;
                if (th2 != null) {
                    subscriber.onError(th2);
                } else {
                    subscriber.onComplete();
                }
                this.worker.dispose();
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    @Override
    public final void cancel() {
        if (!this.cancelled) {
            this.cancelled = true;
            this.upstream.cancel();
            this.worker.dispose();
            // If not output-fused and no drain loop holds the counter, clear here; otherwise the
            // running loop or the fused consumer sees cancelled and clears.
            if (!this.outputFused && getAndIncrement() == 0) {
                this.queue.clear();
            }
        }
    }

    @Override
    public final void clear() {
        this.queue.clear();
    }

    @Override
    public final void onNext(Object obj) {
        if (!this.done) {
            // In mode 2 the passed item is never offered to the queue; only drain runs.
            if (this.sourceMode == 2) {
                drain();
                return;
            }
            // A refused offer ends the stream: upstream is cancelled and QueueFullException is
            // stored as the error, so drain delivers it like any other failure.
            if (!this.queue.offer(obj)) {
                this.upstream.cancel();
                this.error = new QueueFullException("Queue is full?!");
                this.done = true;
            }
            drain();
        }
    }

    @Override
    public final void request(long j) {
        // Only amounts that pass Requests.validate are added to requested, and drain then runs to
        // emit against the new demand.
        if (Requests.validate(j)) {
            BackpressureHelper.add(this.requested, j);
            drain();
        }
    }

    @Override
    public final int requestFusion(int i) {
        // Grants mode 2 only when it is asked, and then makes run() use the fused loop.
        if ((i & 2) != 0) {
            this.outputFused = true;
            return 2;
        }
        return 0;
    }

    @Override
    public final boolean isEmpty() {
        return this.queue.isEmpty();
    }

    // Only the caller that raises the work counter from zero schedules the drain loop.
    public final void drain() {
        if (getAndIncrement() == 0) {
            this.worker.schedule(this);
        }
    }

    @Override
    public final void onError(Throwable th) {
        // A terminal signal that arrives after done is not sent downstream; its error goes to
        // FlowUtils.reportUncaught instead.
        if (this.done) {
            FlowUtils.reportUncaught(th);
            return;
        }
        // error is written before the volatile done, so a loop that reads done as true also sees
        // the error.
        this.error = th;
        this.done = true;
        drain();
    }

    @Override
    public final void run() {
        // outputFused takes priority over sourceMode. sourceMode 1 then selects runAsyncLoop, and
        // any other value selects runSync.
        if (this.outputFused) {
            runFusedLoop();
        } else if (this.sourceMode == 1) {
            runAsyncLoop();
        } else {
            runSync();
        }
    }

    public abstract void runSync();

    public abstract void runFusedLoop();

    public abstract void runAsyncLoop();
}
