package app.core;

/**
 * Finds protobuf's full ExtensionRegistry class, if the app has it (else null).
 */
public final class ExtensionRegistryFactory {
    public static final Class<?> EXTENSION_REGISTRY_CLASS = find();

    private static Class<?> find() {
        try {
            return Class.forName("androidx.datastore.preferences.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
