package app.core;

/**
 * A callback with no arguments: Kotlin's Function0 as the app's callers name it.
 */
@SuppressWarnings("rawtypes")
public interface Callback0 extends kotlin.jvm.functions.Function0 {
}
