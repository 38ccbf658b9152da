package app.core;

import java.util.Collections;
import java.util.List;

/** R8's name of Kotlin's listOf(element). */
public final class Cm2 {
    private Cm2() {
    }

    public static <T> List<T> H(T element) {
        return Collections.singletonList(element);
    }
}
