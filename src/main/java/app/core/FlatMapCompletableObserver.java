/*
 * Maps each upstream item to a completion source, subscribes to it, and signals downstream once
 * upstream and the inner sources have finished. The inherited AtomicInteger counts unfinished
 * work: 1 for upstream plus 1 per mapped item, and each onComplete takes one away. Errors gather
 * in errors. With delayErrors they wait until the count reaches zero; otherwise the first error
 * cancels everything and is emitted at once.
 */
package app.core;

import java.util.concurrent.atomic.AtomicInteger;

public final class FlatMapCompletableObserver extends AtomicInteger implements Disposable, Observer {

    public final Observer2 downstream;
    public final Mapper mapper;
    public final boolean delayErrors;
    public final DisposableSet active;
    public final ReferenceHolder errors;

    public volatile boolean disposed;

    public Disposable upstream;

    public FlatMapCompletableObserver(Observer2 observer, Mapper mapperFunction,
                                      boolean delayErrors) {
        this.downstream = observer;
        this.mapper = mapperFunction;
        this.delayErrors = delayErrors;
        this.errors = new ReferenceHolder();
        this.active = new DisposableSet(0);
        // Starts at 1 for upstream itself. Example: two mapped items raise it to 3, and three
        // onComplete calls bring it to 0, emitting completion or the collected error.
        lazySet(1);
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (UpstreamChecks.validate(this.upstream, d)) {
            this.upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(Object t) {
        CompletionSource cs;

        try {
            Object mapped = mapper.apply(t);
            ObjectChecks.requireNonNull(mapped, "The mapper returned a null CompletableSource");
            cs = (CompletionSource) mapped;
        } catch (Throwable ex) {
            // A mapper failure cancels upstream and is then handled like an upstream error.
            ThrowableHandler.throwIfFatal(ex);
            upstream.cancel();
            onError(ex);
            return;
        }

        getAndIncrement();

        SwitchableDisposable inner = new SwitchableDisposable(this, 3);

        if (!disposed) {
            if (active.add(inner)) {
                cs.subscribe(inner);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (ThrowableCollector.addThrowable(errors, e)) {
            if (delayErrors) {
                if (decrementAndGet() == 0) {
                    downstream.onError(ThrowableCollector.takeThrowable(errors));
                }
            } else {
                cancel();

                // getAndSet(0) lets only the first error reach downstream; later ones find 0 and
                // are not emitted.
                if (getAndSet(0) > 0) {
                    downstream.onError(ThrowableCollector.takeThrowable(errors));
                }
            }
        } else {
            FlowUtils.reportUncaught(e);
        }
    }

    @Override
    public void onComplete() {
        if (decrementAndGet() == 0) {
            Throwable ex = ThrowableCollector.takeThrowable(errors);
            if (ex != null) {
                downstream.onError(ex);
            } else {
                downstream.onComplete();
            }
        }
    }

    @Override
    public void cancel() {
        disposed = true;
        upstream.cancel();
        active.dispose();
    }

}
