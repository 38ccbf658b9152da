package app.core;

/**
 * A UI event that the app's screens hand to their handlers.
 */
public interface UiEvent2 {
}
