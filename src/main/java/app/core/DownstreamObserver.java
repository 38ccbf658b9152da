/*
 * Wraps a downstream callback so a consumer sees the upstream handle on subscription and an action
 * runs on disposal. upstream holds that handle until a terminal event or dispose swaps in
 * DISPOSED, after which terminal events are no longer forwarded. Downstream receives this wrapper
 * as its handle, so its own disposal passes through the action before reaching upstream.
 */
package app.core;

public final class DownstreamObserver implements ResultCallback2, Response {
    public final ResultCallback2 downstream;
    public final DisposableConsumer onSubscribe;
    public final DisposeAction onComplete;
    public Response upstream;

    public DownstreamObserver(ResultCallback2 result, DisposableConsumer disposableConsumer, DisposeAction action) {
        this.downstream = result;
        this.onSubscribe = disposableConsumer;
        this.onComplete = action;
    }

    @Override
    public void onResponse(Response d) {
        ResultCallback2 observer = this.downstream;
        try {
            // If the consumer throws, upstream is disposed and downstream gets an empty handle
            // followed by the error, so it still sees a subscription before the error.
            this.onSubscribe.accept(d);
        } catch (Throwable v) {
            UiHelpers.rethrowIfFatal(v);
            d.dispose();
            this.upstream = DisposeState.DISPOSED;
            observer.onResponse(EmptyDisposable.INSTANCE);
            observer.onError(v);
            return;
        }
        // Only when validate accepts the pair is the handle kept and this wrapper passed down.
        if (DisposeState.validate(this.upstream, d)) {
            this.upstream = d;
            observer.onResponse(this);
        }
    }

    @Override
    public void onSuccess(Object t) {
        // Passed straight through with no state check.
        this.downstream.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        Response d = this.upstream;
        DisposeState disposableHelper = DisposeState.DISPOSED;
        if (d != disposableHelper) {
            // Marked disposed before notifying, so a repeated or re-entrant terminal call is not
            // forwarded; a late error goes to the global handler instead.
            this.upstream = disposableHelper;
            this.downstream.onError(e);
        } else {
            SharedUtils.onUnhandledError(e);
        }
    }

    @Override
    public void onComplete() {
        Response d = this.upstream;
        DisposeState disposableHelper = DisposeState.DISPOSED;
        if (d != disposableHelper) {
            this.upstream = disposableHelper;
            this.downstream.onComplete();
        }
    }

    @Override
    public void dispose() {
        Response d = this.upstream;
        DisposeState disposableHelper = DisposeState.DISPOSED;
        if (d != disposableHelper) {
            this.upstream = disposableHelper;
            // A failing action is reported but does not stop the upstream from being disposed.
            try {
                this.onComplete.run();
            } catch (Throwable v) {
                UiHelpers.rethrowIfFatal(v);
                SharedUtils.onUnhandledError(v);
            }
            d.dispose();
        }
    }
}
