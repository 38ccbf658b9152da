package app.core;

/**
 * Kotlin's marker for synthetic constructors (DefaultConstructorMarker); never made, only passed as
 * null.
 */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
