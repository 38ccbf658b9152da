package app.core;

import androidx.concurrent.futures.ResolvableFuture;

/**
 * concurrent-futures' CallbackToFutureAdapter.Completer as WeakFuture holds it: its tag (for the
 * future's description), the future it completes, and the future that is set when that one is
 * cancelled.
 */
public final class Completer {
    public Object tag;
    public WeakFuture future;
    public final ResolvableFuture<Void> cancellationFuture = ResolvableFuture.create();
}
