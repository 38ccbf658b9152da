/*
 * Relays subscription, item, error and completion signals from an upstream to a downstream, and
 * kind picks the behaviour. Kind 0 runs callbacks held on a ZF around each signal. Kind 1 maps
 * each item through a Mapper. Any other kind, built around an Upstream, lets one item or a
 * completion through and then stops. The upstream handle lives in next and is replaced by
 * aZ.DISPOSED once the relay is finished; later signals check for that value and drop themselves.
 * Callback failures are caught and either sent downstream or, if downstream already had a terminal
 * signal, given to ChatMusicUi.reportUncaught.
 */
package app.core;

import app.core.RY;
import app.core.ZF;
import app.core.aZ;
import app.core.gI;

public final class ConsumerOperator implements Observer2, RY, SubscriberBase {
    /**
     * The upstream handle. It holds aZ.DISPOSED after termination or disposal.
     */
    public RY next;
    /**
     * Set to 0, 1 or another value at construction; it decides how source and downstream are cast
     * in every method.
     */
    public final int kind;
    public final Object source;
    public final Object downstream;

    public ConsumerOperator(ZF source, Observer2 downstream) {
        this.kind = 0;
        this.source = source;
        this.downstream = downstream;
    }

    public ConsumerOperator(SubscriberBase downstream, Object source, int kind) {
        this.kind = kind;
        this.downstream = downstream;
        this.source = source;
    }

    @Override
    public final void onSubscribe(RY d) {
        switch (kind) {
            case 0:
                Observer2 observer = (Observer2) downstream;
                ZF observableType = (ZF) source;
                // The ZF's b callback sees the handle first. If it throws, the handle is disposed
                // and never stored, and downstream gets EmptyDisposable2 followed by the error.
                try {
                    observableType.b.e(d);
                } catch (Throwable th) {
                    OrderComposables.throwIfFatal(th);
                    d.a();
                    next = aZ.DISPOSED;
                    observer.onSubscribe(EmptyDisposable2.INSTANCE);
                    observer.onError(th);
                    return;
                }
                // d is kept and this passed downstream only when aZ.f(next, d) returns true;
                // otherwise downstream hears nothing.
                if (aZ.f(next, d)) {
                    next = d;
                    observer.onSubscribe(this);
                    return;
                }
                return;
            case 1:
                if (aZ.f(next, d)) {
                    next = d;
                    ((SubscriberBase) downstream).onSubscribe(this);
                    return;
                }
                return;
            default:
                SubscriberBase observer2 = (SubscriberBase) downstream;
                if (aZ.f(next, d)) {
                    try {
                        ((Upstream) source).getClass();
                    } catch (Throwable th2) {
                        OrderComposables.throwIfFatal(th2);
                        d.a();
                        next = aZ.DISPOSED;
                        observer2.onSubscribe(EmptyDisposable2.INSTANCE);
                        observer2.onError(th2);
                        return;
                    }
                    next = d;
                    observer2.onSubscribe(this);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onError(Throwable e) {
        Object obj = downstream;
        aZ disposableType = aZ.DISPOSED;
        switch (kind) {
            case 0:
                ZF upstream = (ZF) source;
                // An error that arrives after disposal cannot go downstream, so it is reported as
                // uncaught instead.
                if (next == disposableType) {
                    ChatMusicUi.reportUncaught(e);
                    return;
                }
                // Callbacks c and e run before downstream sees the error. If either throws,
                // downstream receives a gI holding both the original and the new throwable.
                try {
                    upstream.c.e(e);
                    upstream.e.run();
                } catch (Throwable t) {
                    OrderComposables.throwIfFatal(t);
                    e = new gI(e, t);
                }
                ((Observer2) obj).onError(e);
                // Callback f runs after downstream already has the error, so its own failure can
                // only be reported as uncaught.
                try {
                    upstream.f.run();
                    return;
                } catch (Throwable th) {
                    OrderComposables.throwIfFatal(th);
                    ChatMusicUi.reportUncaught(th);
                    return;
                }
            case 1:
                ((SubscriberBase) obj).onError(e);
                return;
            default:
                if (next == disposableType) {
                    ChatMusicUi.reportUncaught(e);
                    return;
                }
                handleError(e);
                return;
        }
    }

    @Override
    public void onNext(Object t) {
        switch (kind) {
            case 1:
                if (next == aZ.DISPOSED) {
                    return;
                }
                SubscriberBase observer = (SubscriberBase) downstream;
                Object tupdated;
                try {
                    // If the mapper throws or returns null, a() disposes the upstream and the
                    // stream ends with that error. Because a() sets next to aZ.DISPOSED, any later
                    // items are dropped by the check above.
                    tupdated = ((Mapper) source).apply(t);
                    Preconditions2.requireNonNull(tupdated, "The mapper returned a null item");
                } catch (Throwable th) {
                    OrderComposables.throwIfFatal(th);
                    a();
                    observer.onError(th);
                    return;
                }
                observer.onNext(tupdated);
                return;
            default:
                if (next != aZ.DISPOSED) {
                    // In the Upstream form, onSuccess sees the item first; a failure there goes
                    // through handleError instead.
                    try {
                        ((Upstream) source).onSuccess.e(t);
                    } catch (Throwable th) {
                        OrderComposables.throwIfFatal(th);
                        handleError(th);
                        return;
                    }
                    // Disposed is marked before the item is forwarded, so only the first item gets
                    // through. A second onNext fails the check above and returns.
                    next = aZ.DISPOSED;
                    ((SubscriberBase) downstream).onNext(t);
                    disposeSource();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onComplete() {
        switch (kind) {
            case 0:
                Observer2 observer = (Observer2) downstream;
                ZF matrix = (ZF) source;
                if (next != aZ.DISPOSED) {
                    // Callbacks d and e run before completion. If either throws, downstream gets
                    // onError instead of onComplete, and f is not run.
                    try {
                        matrix.d.run();
                        matrix.e.run();
                    } catch (Throwable th) {
                        OrderComposables.throwIfFatal(th);
                        observer.onError(th);
                        return;
                    }
                    observer.onComplete();
                    try {
                        matrix.f.run();
                        return;
                    } catch (Throwable th2) {
                        OrderComposables.throwIfFatal(th2);
                        ChatMusicUi.reportUncaught(th2);
                        return;
                    }
                }
                return;
            case 1:
                ((SubscriberBase) downstream).onComplete();
                return;
            default:
                RY handleableType = next;
                aZ dur = aZ.DISPOSED;
                if (handleableType != dur) {
                    try {
                        ((Upstream) source).getClass();
                    } catch (Throwable th3) {
                        OrderComposables.throwIfFatal(th3);
                        handleError(th3);
                        return;
                    }
                    // Marking disposed before forwarding means a later onComplete or onNext is
                    // ignored rather than delivered again.
                    next = dur;
                    ((SubscriberBase) downstream).onComplete();
                    disposeSource();
                    return;
                }
                return;
        }
    }

    @Override
    public final void a() {
        switch (kind) {
            case 0:
                // A failure in callback g is reported, not rethrown, so the upstream handle is
                // still disposed afterwards.
                try {
                    ((ZF) source).g.run();
                } catch (Throwable th) {
                    OrderComposables.throwIfFatal(th);
                    ChatMusicUi.reportUncaught(th);
                }
                next.a();
                return;
            case 1:
                // The old handle is read and next replaced before a() is called on it, so a signal
                // that arrives during disposal already sees aZ.DISPOSED.
                RY xId = next;
                next = aZ.DISPOSED;
                xId.a();
                return;
            default:
                try {
                    ((Upstream) source).getClass();
                } catch (Throwable th) {
                    OrderComposables.throwIfFatal(th);
                    ChatMusicUi.reportUncaught(th);
                }
                next.a();
                next = aZ.DISPOSED;
                return;
        }
    }

    /**
     * Failures here are only reported, because downstream has already received its terminal
     * signal.
     */
    public void disposeSource() {
        try {
            Upstream upstream = (Upstream) source;
            upstream.getClass();
        } catch (Throwable th) {
            OrderComposables.throwIfFatal(th);
            ChatMusicUi.reportUncaught(th);
        }
    }

    /**
     * The Upstream's onError callback gets the error first; if it throws, downstream receives a gI
     * combining both throwables. next becomes aZ.DISPOSED before downstream is told, so nothing
     * more is forwarded.
     */
    public void handleError(Throwable ex) {
        try {
            Upstream upstream = (Upstream) source;
            upstream.onError.e(ex);
        } catch (Throwable th) {
            OrderComposables.throwIfFatal(th);
            ex = new gI(ex, th);
        }
        next = aZ.DISPOSED;
        ((SubscriberBase) downstream).onError(ex);
        disposeSource();
    }
}
