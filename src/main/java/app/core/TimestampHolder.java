/*
 * TimedBase subtype that adds a single public, mutable timestamp field.
 */
package app.core;

public final class TimestampHolder extends TimedBase {
    public long timestamp;
}
