package app.core;

/**
 * The handler a ValueCallback hands its result to.
 */
public interface ResultHandler {
}
