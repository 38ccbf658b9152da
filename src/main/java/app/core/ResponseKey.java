/*
 * At class load, registeredLoaders is set to one class-based property handle for ResponseKey.
 */
package app.core;

public final class ResponseKey {
    public static final PropertyHandle[] registeredLoaders;

    static {
        ClassPropertyHandle propertyHandle = new ClassPropertyHandle(ResponseKey.class);
        ReflectionSupport.factory.getClass();
        registeredLoaders = new PropertyHandle[]{propertyHandle};
    }
}
