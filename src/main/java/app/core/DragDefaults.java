package app.core;

/** The draggable's default settings. */
public final class DragDefaults {
    public static final DragConfig DEFAULT = new DragConfig();

    private DragDefaults() {
    }
}
