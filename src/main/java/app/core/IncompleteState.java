package app.core;

/**
 * A job state that is not yet complete (active or new).
 */
public interface IncompleteState {
}
