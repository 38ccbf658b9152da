package app.core;

/**
 * Kotlin's Function2, a function of two arguments.
 */
public interface BinaryFunction extends kotlin.jvm.functions.Function2 {
}
