package app.core;

/**
 * The state of an image.
 */
public interface ImageState {
}
