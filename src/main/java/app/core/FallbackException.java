/*
 * A bare checked exception that adds nothing to Exception.
 */
package app.core;

public final class FallbackException extends Exception {
}
