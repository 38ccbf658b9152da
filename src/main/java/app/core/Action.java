package app.core;

/**
 * Kotlin's Function0, under the name the contact form's dialog takes its confirming action by.
 */
public interface Action extends kotlin.jvm.functions.Function0 {
}
