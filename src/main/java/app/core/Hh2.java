package app.core;

/** kotlinx.coroutines' MutableStateFlow(value) under R8's name (see StateFlowFactory). */
public final class Hh2 {
    private Hh2() {
    }

    public static MM1 b(Object value) {
        return StateFlowFactory.INSTANCE.create(value);
    }
}
