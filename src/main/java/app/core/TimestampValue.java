package app.core;

/** A time in milliseconds; C.TIME_UNSET (Long.MIN_VALUE + 1) when it is not known. */
public final class TimestampValue {
    public final long value;

    public TimestampValue(long value) {
        this.value = value;
    }
}
