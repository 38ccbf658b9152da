package app.core;

/**
 * R8's name of Kotlin's Function1.
 */
public interface ai0 extends kotlin.jvm.functions.Function1 {
}
