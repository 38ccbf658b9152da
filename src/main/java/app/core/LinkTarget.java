package app.core;

/**
 * The target a LinkSpan opens.
 */
public interface LinkTarget {
}
