package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Kotlin's list builders, under the R8 names the callers use: a0 is listOf, W arrayListOf, b0
 * mutableListOf. */
public final class eE {
    private eE() {
    }

    @SafeVarargs
    public static <T> List<T> a0(T... elements) {
        return Arrays.asList(elements);
    }

    @SafeVarargs
    public static <T> ArrayList<T> W(T... elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }

    @SafeVarargs
    public static <T> List<T> b0(T... elements) {
        return W(elements);
    }
}
