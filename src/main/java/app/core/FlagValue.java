package app.core;

/**
 * One Play services configuration flag (a stand-in: the flag service can't be had, so each flag
 * gives its default).
 */
public final class FlagValue {
    public final Object defaultValue;

    public FlagValue(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object getValue() {
        return defaultValue;
    }
}
