package app.core;

/**
 * The content a ValueHolder6 holds.
 */
public interface HolderContent {
}
