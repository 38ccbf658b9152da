package app.core;

/**
 * Kotlin's Continuation under this name; Continuation2.of wraps any continuation as one.
 */
public interface Resumable extends Continuation2<Object> {
}
