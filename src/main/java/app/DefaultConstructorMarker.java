package app;

/**
 * Kotlin's marker for the synthetic constructors that fill in default arguments; never made, only
 * passed as null.
 */
public final class DefaultConstructorMarker {
    private DefaultConstructorMarker() {
    }
}
