package app.core;

/** The semantics properties the text field's handles set. */
public final class PropertyKeys {
    public static final PropertyKey SELECTION_HANDLE = new PropertyKey("SelectionHandleInfo");

    private PropertyKeys() {
    }
}
