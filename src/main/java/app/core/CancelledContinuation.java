/*
 * Exception wrapper for a cancelled continuation: with no cause given it builds a
 * CancellationException naming the continuation, and it carries a resumed flag that can be updated
 * atomically.
 */
package app.core;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CancelledContinuation extends ThrowableWrapper {
    /**
     * The name string must match the declared volatile int field, or newUpdater fails when the
     * class initializes.
     */
    public static final AtomicIntegerFieldUpdater resumedUpdater = AtomicIntegerFieldUpdater.newUpdater(CancelledContinuation.class, "_resumed$volatile");
    private volatile int _resumed$volatile = 0;

    public CancelledContinuation(Continuation2 continuation, Throwable cause, boolean handled) {
        super(cause == null ? new CancellationException("Continuation " + continuation + " was cancelled normally") : cause, handled);
    }
}
