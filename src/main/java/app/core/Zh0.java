package app.core;

/**
 * R8's name of Kotlin's Function0.
 */
public interface Zh0 extends kotlin.jvm.functions.Function0 {
}
