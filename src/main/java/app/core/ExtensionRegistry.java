/*
 * Provides one process-wide extension registry, created lazily with double-checked locking, and
 * looks up extensions by field number and message type. The instance comes from a static
 * getEmptyRegistry method on LiteClassHolder.extensionRegistryClass when that class is set and the
 * reflective call succeeds; otherwise it is EMPTY.
 */
package app.core;

import java.util.Collections;
import java.util.Map;

public final class ExtensionRegistry {
    /**
     * Volatile so the unlocked first read in getInstance sees a fully published registry.
     */
    public static volatile ExtensionRegistry instance;

    public final Map<ExtensionLookupKey, Extension> extensionsByKey = Collections.emptyMap();

    public static final ExtensionRegistry EMPTY = new ExtensionRegistry();

    public static ExtensionRegistry getInstance() {
        ExtensionRegistry result = instance;
        if (result == null) {
            synchronized (ExtensionRegistry.class) {
                // Read again under the lock so two threads passing the first check together build
                // only one registry.
                result = instance;
                if (result == null) {
                    Class<?> registryClass = LiteClassHolder.extensionRegistryClass;
                    result = null;
                    if (registryClass != null) {
                        try {
                            result = (ExtensionRegistry) registryClass.getDeclaredMethod("getEmptyRegistry").invoke(null);
                        } catch (Exception e) {
                            // falls back to the empty registry below
                        }
                    }
                    if (result == null) {
                        result = EMPTY;
                    }
                    instance = result;
                }
            }
        }
        return result;
    }

    public final Extension findExtension(int fieldNumber, MessageType2 type) {
        ExtensionLookupKey lookupKey = new ExtensionLookupKey(fieldNumber, type);
        return extensionsByKey.get(lookupKey);
    }
}
