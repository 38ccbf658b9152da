package app.core;

/**
 * A reference to a property of the given class.
 */
public final class ClassPropertyHandle extends PropertyHandle {
    public ClassPropertyHandle(Class owner) {
        super(owner);
    }
}
