package app.core;

/**
 * An int of flags that threads update atomically.
 */
public final class FlagInteger extends java.util.concurrent.atomic.AtomicInteger {
    public FlagInteger(int initialValue) {
        super(initialValue);
    }
}
