package app.core;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Stand-in for Clarity's tracing data layer (Clarity is not served): the events queued for its
 * worker thread. ActionRunnable case 25 is that worker's loop: it takes each event and runs it,
 * guarded (DispatchFunction2, ProcessingCallback).
 */
public final class TracingDataLayer {
    public final LinkedBlockingQueue<Runnable> events = new LinkedBlockingQueue<>();
}
