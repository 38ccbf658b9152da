/*
 * ChatEvent that carries a single timestamp, fixed at construction.
 */
package app.core;

public final class TimestampWrapper
    implements ChatEvent {
    public final long timestamp;

    public TimestampWrapper(long timestamp) {
        this.timestamp = timestamp;
    }
}
