package app.core;

/** kotlinx.coroutines' MutableStateFlow(value) under R8's name (see StateFlowFactory). */
public final class Hh2 {
    private Hh2() {
    }

    public static MM1 b(Object value) {
        return StateFlowFactory.INSTANCE.create(value);
    }

    /** Guava's checkNonnegative: the value, or an error naming it when it is negative. */
    public static int j(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
