/*
 * Builds, once during class initialization, the shared serializerRegistry that maps seven classes
 * to their a_4 values.
 */
package app.core;

import java.util.HashMap;

public abstract class ClassSerializerRegistry {
    public static final tR0 serializerRegistry;

    static {
        // Each put into entries is followed by removing the same class from excluded, so no class
        // ends up in both maps; both maps are copied into new HashMaps before being handed to tR0
        // together with Gu0.e.
        HashMap entries = new HashMap();
        HashMap excluded = new HashMap();
        ly0 globalState = Gu0.e;
        entries.put(ClassSerializerRegistry.class, Aj.a_4);
        excluded.remove(ClassSerializerRegistry.class);
        entries.put(cD.class, tj.a_4);
        excluded.remove(cD.class);
        entries.put(zW1.class, Cj.a_4);
        excluded.remove(zW1.class);
        entries.put(zG0.class, wj.a_4);
        excluded.remove(zG0.class);
        entries.put(vG0.class, vj.a_4);
        excluded.remove(vG0.class);
        entries.put(Vj0.class, uj.a_4);
        excluded.remove(Vj0.class);
        entries.put(xN1.class, Bj.a_4);
        excluded.remove(xN1.class);
        serializerRegistry = new tR0(new HashMap(entries), new HashMap(excluded), globalState);
    }
}
