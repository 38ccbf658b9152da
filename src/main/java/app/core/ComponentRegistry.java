/*
 * Builds, at class load, a one-element PropertyRef array holding a MutablePropertyRef created for
 * ComponentRegistry.class.
 */
package app.core;

public final class ComponentRegistry {
    public static final PropertyRef[] components;

    static {
        MutablePropertyRef reference = new MutablePropertyRef(ComponentRegistry.class);
        // null check on the reflection factory
        ReflectionHolder.factory.getClass();
        components = new PropertyRef[]{
            reference
        };
    }
}
