/*
 * Wraps one element in a singleton list, which is immutable and has size one.
 */
package app.core;

import java.util.Collections;
import java.util.List;

/** Kotlin's listOf(element). */
public final class ListHelpers {
    private ListHelpers() {
    }

    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }
}
