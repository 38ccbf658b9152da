/*
 * Holds a single static, raw-typed HashSet that any code can share and change without
 * synchronization.
 */
package app.core;

import java.util.HashSet;

public final class ActiveRegistry {
    public static final HashSet registry = new HashSet<>();
}
