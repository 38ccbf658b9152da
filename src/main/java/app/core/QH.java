package app.core;

/** R8's name of the composer's marker for an empty slot (Composer.Empty). */
public final class QH {
    public static final Object a = androidx.compose.runtime.Composer.Companion.getEmpty();

    private QH() {
    }
}
