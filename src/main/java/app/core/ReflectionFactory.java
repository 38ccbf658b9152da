package app.core;

import kotlin.jvm.internal.Reflection;

/** kotlin.jvm.internal.Reflection: the KClass of a Java class. */
public final class ReflectionFactory {
    private ReflectionFactory() {
    }

    public static KClassRef getOrCreateKotlinClass(Class javaClass) {
        return new KClassRef(Reflection.getOrCreateKotlinClass(javaClass));
    }
}
