package app.core;

/** kotlin.jvm.internal.Reflection's factory under R8's name of its holder. */
public final class ReflectionHolder {
    public static final kotlin.jvm.internal.ReflectionFactory factory = new kotlin.jvm.internal.ReflectionFactory();

    private ReflectionHolder() {
    }
}
