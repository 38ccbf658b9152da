package app.core;

/**
 * Kotlin's reflection factory (kotlin.jvm.internal.Reflection's), which property references are made through.
 */
public final class ReflectionSupport {
    public static final kotlin.jvm.internal.ReflectionFactory factory = new kotlin.jvm.internal.ReflectionFactory();

    /** The Kotlin class of a Java class (Reflection.getOrCreateKotlinClass). */
    public static kotlin.reflect.KClass classOf(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
