/*
 * Holds one timestamp fixed at construction and returns it unchanged from every getValue call.
 */
package app.core;

public final class FixedTimestamp implements ComposeState {
    public final long timestamp;

    public FixedTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public long getValue() {
        return timestamp;
    }
}
