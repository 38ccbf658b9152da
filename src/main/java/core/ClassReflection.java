package core;

/** A Java class as its Kotlin class (kotlin's Reflection). */
public final class ClassReflection {
    private ClassReflection() {
    }

    public static kotlin.reflect.KClass kotlinClassOf(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
