/*
 * Runs one of two keepalive steps against a shared KeepAlivePinger, chosen by mode. Mode 0 moves
 * the pinger to state 6 and, only on the first such move, shuts the client transport down with an
 * UNAVAILABLE status. Any other mode advances the ping cycle. From state 2 it moves to state 4,
 * arms a timeout and sends a ping; from state 3 it schedules pingTimeoutTask again and returns to
 * state 2. Here, state is touched only under the pinger's lock, and transport calls happen after
 * the lock is released.
 */
package app.core;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class KeepAliveTask implements Runnable {
    public final int mode;
    public final KeepAlivePinger connection;

    public KeepAliveTask(KeepAlivePinger keepAlivePinger, int i) {
        this.mode = i;
        this.connection = keepAlivePinger;
    }

    private final void sendKeepAliveFailure() {
        KeepAlivePinger keepAlivePinger;
        boolean z;
        synchronized (connection) {
            keepAlivePinger = connection;
            // The flag lets only the caller that first reaches state 6 shut the transport down;
            // later failures find state 6 already set and do nothing.
            if (keepAlivePinger.state != 6) {
                keepAlivePinger.state = 6;
                z = true;
            } else {
                z = false;
            }
        }
        if (z) {
            TransportPinger pinger = keepAlivePinger.transport;
            pinger.getClass();
            TransportStatus status = TransportStatus.UNAVAILABLE.withDescription("Keepalive failed. The connection is likely gone");
            ((ClientTransport) pinger.clientTransport).shutdownNow(status);
        }
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                sendKeepAliveFailure();
                break;
            default:
                boolean z;
                synchronized (this.connection) {
                    KeepAlivePinger connection = this.connection;
                    // pingFuture is cleared on every run, and only the state 3 branch sets it
                    // again.
                    connection.pingFuture = null;
                    int state = connection.state;
                    if (state == 2) {
                        connection.state = 4;
                        // Moving to state 4 and scheduling keepAliveTask after pingTimeoutNanos
                        // both happen under the lock; the ping itself is sent below, once the lock
                        // is dropped.
                        connection.pingTimeoutFuture = connection.scheduler.schedule(connection.keepAliveTask, connection.pingTimeoutNanos, TimeUnit.NANOSECONDS);
                        z = true;
                    } else {
                        if (state == 3) {
                            ScheduledExecutorService scheduledExecutorService = connection.scheduler;
                            LoggedRunnable pingTimeoutTask = connection.pingTimeoutTask;
                            long j = connection.pingDelayNanos;
                            ElapsedTimer stopwatch = connection.stopwatch;
                            TimeUnit nanoseconds = TimeUnit.NANOSECONDS;
                            // The delay subtracts stopwatch.elapsed from pingDelayNanos, so with a
                            // 30 s delay and 12 s already elapsed, the task runs in 18 s.
                            connection.pingFuture = scheduledExecutorService.schedule(pingTimeoutTask, j - stopwatch.elapsed(nanoseconds), nanoseconds);
                            this.connection.state = 2;
                        }
                        z = false;
                    }
                }
                if (z) {
                    TransportPinger pinger = this.connection.transport;
                    pinger.getClass();
                    KeepAlivePingCallback callback = new KeepAlivePingCallback(pinger);
                    ((ClientTransport) pinger.clientTransport).ping(callback);
                    break;
                }
                break;
        }
    }
}
