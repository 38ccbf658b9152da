package app.core;

/**
 * A layout that a LayoutFactory creates for an index.
 */
public interface LayoutEntry {
}
