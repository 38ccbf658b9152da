package app.core;

/**
 * The callback of a LayoutSpec.
 */
public interface SpecCallback {
}
