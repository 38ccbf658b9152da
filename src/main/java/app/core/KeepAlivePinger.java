/*
 * Keep-alive state machine for a transport, with states numbered 1 to 5; every public method is
 * synchronized on the instance, so state, pingFuture and the stopwatch change together. Going idle
 * from state 1 moves to state 2 and schedules pingTimeoutTask on the scheduler for whatever is
 * left of pingDelayNanos since data was last seen. Incoming data resets the stopwatch and either
 * advances state 2 to 3 or cancels the pending timeout from states 4 and 5. Transport activity
 * only counts as idleness when permitKeepAliveWithoutCalls is set.
 */
package app.core;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class KeepAlivePinger {
    public ScheduledFuture pingFuture;
    public ScheduledFuture pingTimeoutFuture;
    public final long pingDelayNanos;
    public final boolean permitKeepAliveWithoutCalls;
    public final long pingTimeoutNanos;
    public final ScheduledExecutorService scheduler;
    /**
     * The pinger starts in state 1, the only state from which onTransportIdle schedules a task.
     */
    public int state = 1;
    public final Stopwatch stopwatch;
    public final TransportPinger transport;
    public final LoggingRunnable keepAliveTask;
    public final LoggingRunnable pingTimeoutTask;

    static {
        TimeUnit.SECONDS.toNanos(10L);
        TimeUnit.MILLISECONDS.toNanos(10L);
    }

    public KeepAlivePinger(TransportPinger transport, ScheduledExecutorService scheduler, long pingDelayNanos, long pingTimeoutNanos, boolean permitKeepAliveWithoutCalls) {
        Stopwatch stopwatch = new Stopwatch(0);
        // The two tasks differ only in the mode passed to PingRunnable, 0 and 1.
        this.keepAliveTask = new LoggingRunnable(new PingRunnable(this, 0));
        this.pingTimeoutTask = new LoggingRunnable(new PingRunnable(this, 1));
        this.transport = transport;
        Coerce.checkNotNull(scheduler, "scheduler");
        this.scheduler = scheduler;
        this.stopwatch = stopwatch;
        this.pingDelayNanos = pingDelayNanos;
        this.pingTimeoutNanos = pingTimeoutNanos;
        this.permitKeepAliveWithoutCalls = permitKeepAliveWithoutCalls;
        // The stopwatch starts disabled and reset; onDataReceived is the only method here that
        // enables it.
        this.stopwatch.enabled = false;
        this.stopwatch.reset();
    }

    /**
     * Each call restarts the stopwatch, so later idle delays are measured from the most recent
     * data.
     */
    public final synchronized void onDataReceived() {
        stopwatch.reset();
        stopwatch.enabled = true;
        int state2 = this.state;
        // State 2 moves to 3. States 4 and 5 cancel pingTimeoutFuture, and other states change nothing.
        if (state2 == 2) {
            this.state = 3;
        } else if (state2 == 4 || state2 == 5) {
            ScheduledFuture scheduledFuture = this.pingTimeoutFuture;
            if (scheduledFuture != null) {
                scheduledFuture.cancel(false);
            }
            // State 5 goes back to 1 with nothing scheduled, while state 4 goes to 2 and schedules
            // the task again.
            if (this.state == 5) {
                this.state = 1;
            } else {
                this.state = 2;
                // At most one ping future may be pending, so the check throws if one already
                // exists.
                Coerce.checkState("There should be no outstanding pingFuture", this.pingFuture == null);
                // The stopwatch was just reset, so the full pingDelayNanos is used here rather
                // than a remainder.
                this.pingFuture = this.scheduler.schedule(this.pingTimeoutTask, this.pingDelayNanos, TimeUnit.NANOSECONDS);
            }
        }
    }

    /**
     * State 5 becomes 4, and the next onDataReceived then moves it to 2 and schedules the task
     * instead of returning to 1.
     */
    public final synchronized void onTransportIdle() {
        int currentState = this.state;
        if (currentState == 1) {
            this.state = 2;
            // If a ping future is already pending, the state still changes to 2 but no second task
            // is scheduled.
            if (this.pingFuture == null) {
                ScheduledExecutorService scheduler = this.scheduler;
                LoggingRunnable keepAliveWatcher = this.pingTimeoutTask;
                long keepAliveTimeInNanos = this.pingDelayNanos;
                Stopwatch keepAliveStopwatch = this.stopwatch;
                TimeUnit nanoseconds = TimeUnit.NANOSECONDS;
                // Delay example: with pingDelayNanos 10,000,000 and 4,000,000 ns elapsed since the
                // last reset, the task runs in 6,000,000 ns. If more than the full delay has
                // passed, the delay is negative and the executor runs the task right away.
                this.pingFuture = scheduler.schedule(
                        keepAliveWatcher,
                        keepAliveTimeInNanos - keepAliveStopwatch.elapsed(nanoseconds),
                        nanoseconds
                );
            }
        } else if (currentState == 5) {
            // No other state changes when the transport goes idle.
            this.state = 4;
        }
    }

    /**
     * When permitKeepAliveWithoutCalls is false, transport activity has no effect on the state.
     */
    public final synchronized void onTransportActive() {
        if (this.permitKeepAliveWithoutCalls) {
            onTransportIdle();
        }
    }
}
