package app.core;

/**
 * A node that a Transformer transforms (Glide's resource: get gives what it holds).
 */
public interface TransformNode {
    Object get();
}
