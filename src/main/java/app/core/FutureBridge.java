package app.core;

/**
 * A future made from a deferred value (concurrent-futures' completer as a coroutine's asFuture
 * uses it): the future to complete, its owner and listener, cleared once it is completed, and
 * whether the completer was used.
 */
public final class FutureBridge {
    public boolean cancelled;
    public WeakFuture future;
    public Object owner;
    public Object listener;

    public FutureBridge(WeakFuture future, Object owner) {
        this.future = future;
        this.owner = owner;
    }
}
