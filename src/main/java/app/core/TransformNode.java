package app.core;

/**
 * A node that a Transformer transforms.
 */
public interface TransformNode {
}
