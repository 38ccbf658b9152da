/*
 * A single shared, read-only empty map, exposed as a raw Map.
 */
package app.core;

import java.util.Collections;
import java.util.Map;

/** Guava's empty ImmutableMap. */
public final class ArrayFrozenMap {
    public static final Map EMPTY = Collections.emptyMap();

    private ArrayFrozenMap() {
    }
}
