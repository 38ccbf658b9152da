/*
 * Adapts plain callbacks into a subscriber that is also its own subscription and disposer. The
 * upstream subscription lives in the inherited atomic reference, and Requests.CANCELLED in that
 * slot marks both disposal and termination. onSubscribe stores the subscription and then hands
 * this object to the subscribe handler. onNext forwards values until the slot turns CANCELLED, and
 * onError and onComplete swap in CANCELLED before running their handler.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackSubscriber extends AtomicReference implements ValueSubscriber, Subscription2, Disposer {
    public final ResultCallback4 nextHandler;
    public final ResultCallback4 errorHandler;
    public final CompletionAction completeHandler;
    public final ResultCallback4 subscribeHandler;

    /**
     * Only the next handler comes from the caller; the error, completion and subscribe handlers
     * are shared defaults.
     */
    public CallbackSubscriber(ActivityResultCallbackWrapper onNext) {
        super();
        MissingErrorHandler errorDefault = ResultSupport.defaultErrorHandler;
        EmptySentinelType completeDefault = ResultSupport.emptyAction;
        EmptyCallback subscribeDefault = EmptyCallback.INSTANCE;
        this.nextHandler = onNext;
        this.errorHandler = errorDefault;
        this.completeHandler = completeDefault;
        this.subscribeHandler = subscribeDefault;
    }

    @Override
    public final void dispose() {
        Requests.cancel(this);
    }

    @Override
    public final void onComplete() {
        Object current = get();
        Requests cancelled = Requests.CANCELLED;
        if (current != cancelled) {
            // Marking the slot terminal before the handler runs means a later onNext or onError
            // from the same source sees the cancelled state.
            lazySet(cancelled);
            try {
                this.completeHandler.run();
            } catch (Throwable fatal) {
                FatalErrors.throwIfFatal(fatal);
                FlowUtils.reportUncaught(fatal);
            }
        }
    }

    public final boolean isDisposed() {
        return get() == Requests.CANCELLED;
    }

    @Override
    public final void cancel() {
        Requests.cancel(this);
    }

    @Override
    public final void onNext(Object t) {
        if (!isDisposed()) {
            try {
                this.nextHandler.onResult(t);
            } catch (Throwable fatal) {
                // A throwing next handler cancels upstream first, then the failure goes through
                // onError as a terminal signal.
                FatalErrors.throwIfFatal(fatal);
                ((Subscription2) get()).cancel();
                onError(fatal);
            }
        }
    }

    /**
     * Calls request on whatever the slot currently holds, so it relies on onSubscribe having
     * stored a subscription.
     */
    @Override
    public final void request(long n) {
        ((Subscription2) get()).request(n);
    }

    @Override
    public final void onSubscribe(Subscription2 s) {
        if (Requests.setOnce(this, s)) {
            try {
                this.subscribeHandler.onResult(this);
            } catch (Throwable fatal) {
                FatalErrors.throwIfFatal(fatal);
                s.cancel();
                onError(fatal);
            }
        }
    }

    @Override
    public final void onError(Throwable t) {
        Object current = get();
        Requests cancelled = Requests.CANCELLED;
        if (current != cancelled) {
            lazySet(cancelled);
            try {
                this.errorHandler.onResult(t);
            } catch (Throwable inner) {
                FatalErrors.throwIfFatal(inner);
                // The delivered error and the handler's own failure are reported together.
                FlowUtils.reportUncaught(new CombinedException(t, inner));
            }
        } else {
            // Already terminated, so the error has no handler to go to.
            FlowUtils.reportUncaught(t);
        }
    }
}
