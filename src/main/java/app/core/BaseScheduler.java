/*
 * Adapts a scheduling API to Executor: execute hands each command to the subclass's schedule with
 * nanosecond units.
 */
package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public abstract class BaseScheduler implements Response, Executor {
    public abstract Response schedule(Runnable r, TimeUnit timeUnit);

    @Override
    public void execute(Runnable command) {
        schedule(command, TimeUnit.NANOSECONDS);
    }
}
