package app.core;

/**
 * Marks a paging source invalid once (Paging's InvalidateCallbackTracker): markInvalid answers true only the first time.
 */
public final class InvalidateTracker {
    public final int kind;
    private final java.util.concurrent.atomic.AtomicBoolean invalid = new java.util.concurrent.atomic.AtomicBoolean();

    public InvalidateTracker(int kind, byte unused) {
        this.kind = kind;
    }

    public boolean markInvalid() {
        return invalid.compareAndSet(false, true);
    }
}
