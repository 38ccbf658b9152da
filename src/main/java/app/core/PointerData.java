package app.core;

/**
 * The pointer a touch target is touched by.
 */
public interface PointerData {
}
