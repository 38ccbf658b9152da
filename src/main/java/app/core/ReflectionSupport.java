package app.core;

/**
 * Kotlin's reflection factory (kotlin.jvm.internal.Reflection's), which property references are made through.
 */
public final class ReflectionSupport {
    public static final kotlin.jvm.internal.ReflectionFactory factory = new kotlin.jvm.internal.ReflectionFactory();
}
