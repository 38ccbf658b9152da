/*
 * Holds a System.nanoTime deadline and reports the nanoseconds left, clamped at zero.
 */
package app.core;

public final class DeadlineTimer {
    public long deadlineNanos = 0;

    public long remainingNanos() {
        return Math.max(0, this.deadlineNanos - System.nanoTime());
    }

}
