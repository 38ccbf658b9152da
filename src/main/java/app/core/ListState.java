package app.core;

/**
 * The state of a scrollable list.
 */
public interface ListState {
}
