package app.core;

/**
 * Kotlin's Function2 as a suspend lambda of one argument takes it: the argument and the continuation.
 */
public interface SuspendFunction2 extends kotlin.jvm.functions.Function2 {
}
