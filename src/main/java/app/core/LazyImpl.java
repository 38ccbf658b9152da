package app.core;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Kotlin's UnsafeLazyImpl (LazyThreadSafetyMode.NONE) under its R8 name: the initializer runs on the
 * first read, with no lock; until then lock holds the UNINITIALIZED marker, then the value.
 */
public final class LazyImpl implements Lazy, ValueHolder3 {
    /** Kotlin's UNINITIALIZED_VALUE: the value of a lazy that has not run its initializer. */
    public static final Object UNINITIALIZED = new Object();

    public Function0 initializer;
    public Object lock = UNINITIALIZED;

    public LazyImpl(int kind) {
    }

    @Override
    public Object getValue() {
        if (lock == UNINITIALIZED) {
            lock = initializer.invoke();
            initializer = null;
        }
        return lock;
    }

    @Override
    public boolean isInitialized() {
        return lock != UNINITIALIZED;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
