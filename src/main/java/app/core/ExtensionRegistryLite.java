/*
 * Supplies a shared empty extension registry. It prefers one obtained reflectively from
 * ExtensionRegistryFactory.EXTENSION_REGISTRY_CLASS and falls back to a local instance. The first
 * call caches its choice in emptyRegistry, and later calls return that cached value.
 */
package app.core;

import java.util.Collections;

public final class ExtensionRegistryLite {
    /**
     * Volatile so that the unlocked read in getEmptyRegistry sees a fully published instance, as
     * double-checked locking requires.
     */
    public static volatile ExtensionRegistryLite emptyRegistry;
    public static final ExtensionRegistryLite EMPTY_REGISTRY_LITE;

    static {
        try {
            // The lookup's result is not kept; a missing class is simply ignored.
            Class.forName("androidx.datastore.preferences.protobuf.Extension");
        } catch (ClassNotFoundException e) {
        }
        ExtensionRegistryLite registry = new ExtensionRegistryLite();
        Collections.emptyMap();
        EMPTY_REGISTRY_LITE = registry;
    }

    public static ExtensionRegistryLite getEmptyRegistry() {
        ExtensionRegistryLite extensionRegistry = emptyRegistry;
        if (extensionRegistry != null) {
            return extensionRegistry;
        }
        synchronized (ExtensionRegistryLite.class) {
            // Read again under the class lock so that concurrent first callers resolve the
            // registry only once.
            ExtensionRegistryLite extensionRegistry2 = emptyRegistry;
            if (extensionRegistry2 != null) {
                return extensionRegistry2;
            }
            Class<?> extensionRegistryClass = ExtensionRegistryFactory.EXTENSION_REGISTRY_CLASS;
            if (extensionRegistryClass != null) {
                try {
                    extensionRegistry = (ExtensionRegistryLite) extensionRegistryClass.getDeclaredMethod("getEmptyRegistry", new Class[0]).invoke(null, new Object[0]);
                } catch (Exception e) {
                    // Any reflective failure, including an exception thrown by the invoked method,
                    // falls back to the local empty instance.
                    extensionRegistry = EMPTY_REGISTRY_LITE;
                }
            } else {
                extensionRegistry = EMPTY_REGISTRY_LITE;
            }
            emptyRegistry = extensionRegistry;
            return extensionRegistry;
        }
    }
}
