package app.core;

/**
 * Kotlin's Function1, a function of one argument.
 */
public interface UnaryFunction extends UnaryCallback {
}
