package app.core;

/**
 * Cancels a collector's scope once it has what it waited for.
 */
public final class AbortSignal extends java.util.concurrent.CancellationException {
    public AbortSignal() {
        super("Collection aborted");
    }
}
