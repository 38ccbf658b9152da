/*
 * Carries a throwable together with a handled flag, 1 for handled and 0 otherwise, which the
 * public static field updater can change atomically.
 */
package app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class ThrowableWrapper {
    public static final AtomicIntegerFieldUpdater _handled$FU;
    /**
     * Kept as a volatile int because AtomicIntegerFieldUpdater works only on volatile int fields.
     */
    private volatile int _handled$volatile;
    public final Throwable cause;

    static {
        // the updater looks the field up by name
        _handled$FU
            = AtomicIntegerFieldUpdater.newUpdater(ThrowableWrapper.class, "_handled$volatile");
    }

    public ThrowableWrapper(final Throwable cause, final boolean isHandled) {
        this.cause = cause;
        int n;
        if (isHandled) {
            n = 1;
        } else {
            n = 0;
        }
        this._handled$volatile = n;
    }

    /** Not yet handled (a store's final failure, CallbackAdapter case 3). */
    public ThrowableWrapper(final Throwable cause) {
        this(cause, false);
    }

    @Override
    public final String toString() {
        return this.getClass().getSimpleName() + "[" + this.cause + "]";
    }
}
