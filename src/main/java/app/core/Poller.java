package app.core;

/**
 * Something polled when ActionRunnable case 9 runs.
 */
public interface Poller {
    void poll();
}
