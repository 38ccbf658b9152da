package app.core;

/**
 * A vector image.
 */
public interface VectorImage {
}
