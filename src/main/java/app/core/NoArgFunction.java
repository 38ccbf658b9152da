package app.core;

/**
 * Kotlin's Function0, a function of no arguments.
 */
public interface NoArgFunction extends Action {
}
