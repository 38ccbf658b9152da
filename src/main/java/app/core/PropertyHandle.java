package app.core;

/**
 * A reference to a property (Kotlin's KProperty as a delegated property's reference names it).
 */
public abstract class PropertyHandle {
    public final Class owner;

    protected PropertyHandle(Class owner) {
        this.owner = owner;
    }
}
