package app.core;

/**
 * One step of a generated hashCode: the value's hash added to the running result, times the factor.
 */
public final class HashCodes {
    private HashCodes() {
    }

    public static int combine(int result, int factor, Object value) {
        return (value.hashCode() + result) * factor;
    }
}
