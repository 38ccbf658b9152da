package app.core;

/** kotlinx.coroutines' MutableStateFlow(value) and CoroutineScope(context) under R8's names (see StateFlowFactory). */
public final class Hh2 {
    private Hh2() {
    }

    public static MM1 b(Object value) {
        return StateFlowFactory.INSTANCE.create(value);
    }

    /** CoroutineScope(context): a scope with a Job of its own unless context has one. */
    public static dO a(kotlin.coroutines.CoroutineContext context) {
        CoroutineScope2 scope = StateFlowFactory.create(context);
        return scope::getCoroutineContext;
    }

    /** Guava's checkNonnegative: the value, or an error naming it when it is negative. */
    public static int j(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
