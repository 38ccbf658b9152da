package app.core;

/**
 * The context a Transformer transforms a node in.
 */
public interface TransformContext {
}
