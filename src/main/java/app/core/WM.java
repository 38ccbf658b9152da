package app.core;

/**
 * R8's name of Kotlin's Continuation; Continuation2.of wraps any continuation as one.
 */
public interface WM extends Continuation2<Object> {
}
