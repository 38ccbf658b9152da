package app.core;

/**
 * Kotlin's Function3 as a suspend lambda of two arguments takes it: the arguments and the continuation.
 */
public interface SuspendFunction3 extends kotlin.jvm.functions.Function3 {
}
