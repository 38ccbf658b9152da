package app.core;

/** What a cancelled CompleterFuture holds as its value: whether the cancel could interrupt. */
public final class CancelledState {
    public final boolean mayInterruptIfRunning;

    public CancelledState(boolean mayInterruptIfRunning) {
        this.mayInterruptIfRunning = mayInterruptIfRunning;
    }
}
