package app.core;

import kotlin.jvm.internal.Reflection;

/** kotlin.jvm.internal.Reflection: its factory, and the KClass of a Java class. */
public final class ReflectionFactory {
    public static final kotlin.jvm.internal.ReflectionFactory factory = ReflectionHolder.factory;

    private ReflectionFactory() {
    }

    public static KClassRef getOrCreateKotlinClass(Class javaClass) {
        return new KClassRef(Reflection.getOrCreateKotlinClass(javaClass));
    }
}
