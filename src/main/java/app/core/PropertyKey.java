package app.core;

/** A named semantics property (Compose's SemanticsPropertyKey). */
public final class PropertyKey {
    public final String name;

    public PropertyKey(String name) {
        this.name = name;
    }

    /** Sets this property of receiver to value. */
    public void assign(PropertyReceiver receiver, Object value) {
        receiver.set(this, value);
    }

    @Override
    public String toString() {
        return "PropertyKey: " + name;
    }
}
