package app.core;

/**
 * A reference to a shape or function type; HasArity adds its arity.
 */
public interface ShapeRef {
}
