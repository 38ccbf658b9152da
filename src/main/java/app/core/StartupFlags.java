/*
 * Holds one process-wide AtomicBoolean, started, which begins false.
 */
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class StartupFlags {
    public static final AtomicBoolean started = new AtomicBoolean(false);
}
