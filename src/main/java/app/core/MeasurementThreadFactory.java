/*
 * Creates MeasurementThread instances named from the "measurement-" prefix and a shared counter.
 */
package app.core;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class MeasurementThreadFactory implements ThreadFactory {
    public static final AtomicInteger threadCounter = new AtomicInteger();

    @Override
    public Thread newThread(Runnable runnable) {
        // Generate thread name using atomic counter
        String name = AndroidUtils.concatWithInt(threadCounter.incrementAndGet(), "measurement-");
        return new MeasurementThread(runnable, name);
    }
}
