package app.core;

/**
 * The descriptor of a serialized payload.
 */
public interface ViewDescriptor {
}
