package app.core;

/**
 * Stand-in: the name the app's code gives RxJava's Maybe (RxJava is not in the build), as far as
 * the in-app messaging rate limiter's cache uses it: a source of at most one value.
 */
public final class MaybeValues {
    public final Object value;

    private MaybeValues(Object value) {
        this.value = value;
    }

    /** Maybe.just: a source of this one value. */
    public static MaybeValues of(Object value) {
        if (value == null) {
            throw new NullPointerException("item is null");
        }
        return new MaybeValues(value);
    }
}
