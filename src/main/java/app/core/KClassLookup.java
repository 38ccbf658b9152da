package app.core;

import kotlin.jvm.internal.Reflection;

/** kotlin.jvm.internal.Reflection's getOrCreateKotlinClass, as the fragments look a view model's KClass up. */
public final class KClassLookup {
    private KClassLookup() {
    }

    public static KClassRef getKClass(Class javaClass) {
        return new KClassRef(Reflection.getOrCreateKotlinClass(javaClass));
    }
}
