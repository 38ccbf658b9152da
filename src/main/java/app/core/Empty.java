package app.core;

/**
 * Compose's Composer.Empty: the value a remembered slot holds before anything is stored in it.
 */
public final class Empty {
    public static final Object INSTANCE = androidx.compose.runtime.Composer.Companion.getEmpty();
    public static final Object VALUE = INSTANCE;
    public static final Object MARKER = INSTANCE;
    public static final Object EMPTY = INSTANCE;
}
