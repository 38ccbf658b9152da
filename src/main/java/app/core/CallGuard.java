package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

/** A flag, shared by all, set by the first call that passes it. */
public final class CallGuard {
    public static final AtomicBoolean invoked = new AtomicBoolean(false);

    private CallGuard() {
    }
}
