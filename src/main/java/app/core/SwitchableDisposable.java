/*
 * Observer that holds an upstream handle in its own atomic reference and routes terminal signals
 * according to kind. Kind 0 forwards completion or error to a SubscriberBase at most once and then
 * releases the handle it held. The other kinds are inner observers of a parent: they first remove
 * themselves from the parent's disposables set, then report completion, a value or an error. A
 * FlatMapSubscriber parent uses its own atomic counter as a work-in-progress guard, so only one
 * thread emits downstream at a time while the others queue values and leave draining to it.
 */
package app.core;

import app.core.Dd0;
import app.core.RY;
import app.core.XN0;
import app.core.aZ;
import app.core.zj0;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The reference holds the handle stored through d; kind 0 swaps it to DISPOSED when it terminates.
 */
public final class SwitchableDisposable extends AtomicReference implements XN0, RY, SubscriberBase, Observer2 {
    // 0: forwards to a SubscriberBase; 1: inner observer of a FlatMapSubscriber;
    // 2: inner observer of a CompletableCallback; other: inner observer of a FlatMapCompletableObserver.
    public final int kind;
    /**
     * Target for kind 0 or parent for the other kinds; the casts in b, c and onError rely on its
     * type matching kind.
     */
    public final Object source;

    /**
     * The counter passed in must really be the parent for kind i (FlatMapSubscriber for 1,
     * CompletableCallback for 2, FlatMapCompletableObserver otherwise), because the methods cast
     * source to that type.
     */
    public SwitchableDisposable(AtomicInteger atomicInteger, int i) {
        this.kind = i;
        this.source = atomicInteger;
    }

    @Override
    public final void a() {
        // Every kind takes the same path here.
        switch (this.kind) {
            case 0:
                aZ.b(this);
                return;
            case 1:
                aZ.b(this);
                return;
            case 2:
                aZ.b(this);
                return;
            default:
                aZ.b(this);
                return;
        }
    }

    @Override
    public final void b() {
        switch (this.kind) {
            case 0:
                // Only the caller whose getAndSet replaces a non-DISPOSED value forwards
                // completion. The handle it removed is released in finally, even if the target
                // throws.
                Object obj = get();
                aZ disposable = aZ.DISPOSED;
                if (obj != disposable) {
                    RY disposable2 = (RY) getAndSet(disposable);
                    if (disposable2 != disposable) {
                        try {
                            ((SubscriberBase) this.source).b();
                            return;
                        } finally {
                            if (disposable2 != null) {
                                disposable2.a();
                            }
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                FlatMapSubscriber flatMapSubscriber = (FlatMapSubscriber) this.source;
                flatMapSubscriber.disposables.remove(this);
                // Fast path: winning the parent counter's swap from 0 to 1 gives this thread sole
                // access to downstream.
                if (flatMapSubscriber.get() == 0 && flatMapSubscriber.compareAndSet(0, 1)) {
                    boolean z = false;
                    if (flatMapSubscriber.active.decrementAndGet() == 0) {
                        z = true;
                    }
                    SpscQueue spscQueue = (SpscQueue) flatMapSubscriber.queue.get();
                    // Terminates only when this was the last active inner source and no queued
                    // values remain. Otherwise it refills one slot from upstream when concurrency
                    // is bounded.
                    if (!z || (spscQueue != null && !spscQueue.isEmpty())) {
                        int i = flatMapSubscriber.maxConcurrency;
                        if (i != Integer.MAX_VALUE) {
                            flatMapSubscriber.upstream.request(1L);
                        }
                        // Leaving the work section: a nonzero result means another thread
                        // signalled work meanwhile, so the loop drains it.
                        if (flatMapSubscriber.decrementAndGet() == 0) {
                            return;
                        }
                        flatMapSubscriber.drainLoop();
                        return;
                    } else {
                        ReferenceHolder referenceHolder = flatMapSubscriber.errors;
                        referenceHolder.getClass();
                        // An error collected earlier is delivered instead of completion.
                        Throwable e = ThrowableCollector.takeThrowable(referenceHolder);
                        Dd0 subscriber = flatMapSubscriber.downstream;
                        if (e != null) {
                            subscriber.onError(e);
                            return;
                        } else {
                            subscriber.b();
                            return;
                        }
                    }
                } else {
                    // Slow path: another thread holds the work section, so only the counters
                    // change, and drain schedules the loop.
                    flatMapSubscriber.active.decrementAndGet();
                    int i2 = flatMapSubscriber.maxConcurrency;
                    if (i2 != Integer.MAX_VALUE) {
                        flatMapSubscriber.upstream.request(1L);
                    }
                    flatMapSubscriber.drain();
                    return;
                }
            case 2:
                // Kind 2 and the default kind deregister and forward completion to the parent
                // without further checks.
                CompletableCallback completableCallback = (CompletableCallback) this.source;
                completableCallback.disposables.remove(this);
                completableCallback.b();
                return;
            default:
                FlatMapCompletableObserver flatMapCompletableObserver = (FlatMapCompletableObserver) this.source;
                flatMapCompletableObserver.disposables.remove(this);
                flatMapCompletableObserver.b();
                return;
        }
    }

    @Override
    public void c(Object obj) {
        FlatMapSubscriber flatMapSubscriber = (FlatMapSubscriber) this.source;
        flatMapSubscriber.disposables.remove(this);
        if (flatMapSubscriber.get() == 0 && flatMapSubscriber.compareAndSet(0, 1)) {
            boolean z = false;
            if (flatMapSubscriber.active.decrementAndGet() == 0) {
                z = true;
            }
            // Emits straight downstream only with outstanding demand; without demand the value is
            // queued under the queue's lock.
            if (flatMapSubscriber.requested.get() != 0) {
                flatMapSubscriber.downstream.e(obj);
                SpscQueue spscQueue = (SpscQueue) flatMapSubscriber.queue.get();
                // After a direct emit, the stream terminates if this was the last source and the
                // queue is empty. Otherwise requested is adjusted through zj0.C, and one more
                // upstream item is requested when concurrency is bounded.
                if (z && (spscQueue == null || spscQueue.isEmpty())) {
                    ReferenceHolder referenceHolder = flatMapSubscriber.errors;
                    referenceHolder.getClass();
                    Throwable e = ThrowableCollector.takeThrowable(referenceHolder);
                    Dd0 subscriber = flatMapSubscriber.downstream;
                    if (e != null) {
                        subscriber.onError(e);
                        return;
                    } else {
                        subscriber.b();
                        return;
                    }
                } else {
                    zj0.C(flatMapSubscriber.requested, 1L);
                    int i = flatMapSubscriber.maxConcurrency;
                    if (i != Integer.MAX_VALUE) {
                        flatMapSubscriber.upstream.request(1L);
                    }
                }
            } else {
                SpscQueue i2 = flatMapSubscriber.getOrCreateQueue();
                synchronized (i2) {
                    i2.offer(obj);
                }
            }
            if (flatMapSubscriber.decrementAndGet() != 0) {
                flatMapSubscriber.drainLoop();
                return;
            }
            return;
        }
        // Slow path: queue the value, and only the thread that moves the counter off 0 enters
        // drainLoop; the others return and leave the value to the current drainer.
        SpscQueue i3 = flatMapSubscriber.getOrCreateQueue();
        synchronized (i3) {
            i3.offer(obj);
        }
        flatMapSubscriber.active.decrementAndGet();
        if (flatMapSubscriber.getAndIncrement() != 0) {
            return;
        }
        flatMapSubscriber.drainLoop();
    }

    @Override
    public final void d(RY disposable) {
        // Every kind, kind 0 included, stores the handle through the same call.
        switch (this.kind) {
            case 1:
                aZ.e(this, disposable);
                return;
            case 2:
                aZ.e(this, disposable);
                return;
            default:
                aZ.e(this, disposable);
                return;
        }
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.kind) {
            case 0:
                // An error is forwarded at most once, like completion; one arriving after disposal
                // goes to ChatMusicUi.reportUncaught instead.
                Object obj = get();
                aZ disposable = aZ.DISPOSED;
                if (obj != disposable) {
                    RY disposable2 = (RY) getAndSet(disposable);
                    if (disposable2 != disposable) {
                        try {
                            ((SubscriberBase) this.source).onError(th);
                            return;
                        } finally {
                            if (disposable2 != null) {
                                disposable2.a();
                            }
                        }
                    }
                }
                ChatMusicUi.reportUncaught(th);
                return;
            case 1:
                FlatMapSubscriber flatMapSubscriber = (FlatMapSubscriber) this.source;
                DisposableSlot disposableSlot = flatMapSubscriber.disposables;
                disposableSlot.remove(this);
                ReferenceHolder referenceHolder = flatMapSubscriber.errors;
                referenceHolder.getClass();
                // If the collector accepts the error, then without delayErrors upstream is
                // cancelled and all inner sources are disposed. With delayErrors a replacement
                // item is requested when concurrency is bounded. Either way active drops by one
                // and drain delivers termination.
                if (ThrowableCollector.addThrowable(referenceHolder, th)) {
                    if (!flatMapSubscriber.delayErrors) {
                        flatMapSubscriber.upstream.cancel();
                        disposableSlot.a();
                    } else if (flatMapSubscriber.maxConcurrency != Integer.MAX_VALUE) {
                        flatMapSubscriber.upstream.request(1L);
                    }
                    flatMapSubscriber.active.decrementAndGet();
                    flatMapSubscriber.drain();
                    return;
                }
                // An error the collector refuses is reported globally.
                ChatMusicUi.reportUncaught(th);
                return;
            case 2:
                CompletableCallback completableCallback = (CompletableCallback) this.source;
                completableCallback.disposables.remove(this);
                completableCallback.onError(th);
                return;
            default:
                FlatMapCompletableObserver flatMapCompletableObserver = (FlatMapCompletableObserver) this.source;
                flatMapCompletableObserver.disposables.remove(this);
                flatMapCompletableObserver.onError(th);
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                // Only kind 0 wraps the held reference's text with the class name.
                return SwitchableDisposable.class.getSimpleName() + "{" + super.toString() + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Kind 0 always holds a SubscriberBase, which b and onError cast source to.
     */
    public SwitchableDisposable(SubscriberBase subscriberBase) {
        this.kind = 0;
        this.source = subscriberBase;
    }
}
