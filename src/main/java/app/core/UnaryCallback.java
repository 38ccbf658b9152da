package app.core;

/**
 * Kotlin's Function1, under the name the contact list's and promotions' adapters keep their listeners by.
 */
public interface UnaryCallback extends ai0 {
}
