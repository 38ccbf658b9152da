/*
 * An immutable pairing of a payload with a long timestamp, timeUs.
 */
package app.core;

public final class TimedValue {
    public final TimedPayload payload;
    public final long timeUs;

    public TimedValue(long j, TimedPayload timedPayload) {
        this.timeUs = j;
        this.payload = timedPayload;
    }
}
